/*
 * Hilt-style base for the rating bottom sheet. It supplies a component-aware context, layout
 * inflater and view-model factory, and it injects the fragment on attach. The fragment component
 * manager is created lazily with double-checked locking. The context wrapper is built from the
 * host context the first time it is needed. Both onAttach overloads set up the wrapper and then
 * inject, and the injected flag keeps injection to a single run.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import no.mivarex.minbank.features.rating.RatingBottomSheetFragment;

import strings.StringLookup;

public abstract class RatingBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lazy initialisation publishes a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    /**
     * When true, getContext does not return null just because the underlying fragment context is
     * null.
     */
    private boolean contextAvailable;
    private boolean injected = false;

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    private void initComponentContext() {
        // Built only once, so later calls keep the first wrapper even if the host context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware context so views inflated here can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
    }

    public Context getContext() {
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Rejects attaching to a different activity than the one the existing wrapper was built
        // for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                StringLookup.a(14082));
        this.initComponentContext();
        this.injectFragment();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectFragment();
    }

    protected void injectFragment() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated onAttach skips the injection.
            this.injected = true;
            ((RatingBottomSheetComponent) this.generatedComponent()).inject((RatingBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
