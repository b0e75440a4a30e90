/*
 * Base for the mortgage calculator selection bottom sheet that connects it to Hilt injection. When
 * attached it wraps the host context in a fragment-aware ContextWrapper and injects
 * MortgageCalculatorSelectionDialogFragment once through
 * MortgageCalculatorSelectionDialogComponent. The cloned inflater and the fragment view model
 * factory give views and view models the same component. The component manager is created lazily
 * under a lock and shared afterwards.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.BaseBottomSheetFragment;

import strings.StringLookup;

public abstract class MortgageCalculatorSelectionDialogBase extends BaseBottomSheetFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked creation in componentManager publishes a complete manager
     * across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes injection happen at most once per instance across repeated attaches.
     */
    private boolean injected = false;
    private boolean isHiltContext;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call builds the wrapper; onAttach(Activity) later checks that it
            // still belongs to the attaching activity.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // getContext uses this Hilt flag to choose between null and the wrapper when no base
            // context exists.
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Casts to the dialog's own component, so the component passed in must implement
            // MortgageCalculatorSelectionDialogComponent.
            this.injected = true;
            ((MortgageCalculatorSelectionDialogComponent) generatedComponent()).injectSelectionDialog((MortgageCalculatorSelectionDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper lets views inflated by the sheet resolve this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null when detached and the flag is false, instead of wrapping a missing context.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the kept wrapper was made for another activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.a(12674));
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so that concurrent first calls share one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
