/*
 * Hilt base for MiriZoSettingsFragment, built on BaseBottomSheetFragment. The first attach wraps
 * the host context, creates a FragmentComponentManager on demand and binds dependencies through
 * MiriZoSettingsInjector. getContext, the layout inflater and the default view-model factory all
 * use that per-fragment state, so they need attach to have run. The wrapper and flags are set once
 * and not cleared.
 */
package no.mivarex.minbank.features.settings.frontpage.currencyconverter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.BaseBottomSheetFragment;

import strings.StringLookup;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MiriZoSettingsFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so threads that read it outside the lock see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    /**
     * False until the first wrap, which is why getContext() gives null before any attach.
     */
    private boolean disableGetContext;

    private boolean injected = false;

    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Two null checks, one outside and one inside the lock, keep creation to a single manager per
     * instance.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Guards against binding twice when both attach overloads run. It is set before binding, so a
     * throwing bind is not repeated.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MiriZoSettingsInjector) generatedComponent()).inject((MiriZoSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Detached: the method returns null, unless disableGetContext is set and the earlier
        // wrapper is returned.
        if (super.getContext() == null) {
            if (!this.disableGetContext) {
                return null;
            }
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper(), so the check only applies when an earlier attach
        // already made a wrapper.
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapped context must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(7143));
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's factory as its fallback for view models Hilt
        // does not create.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
