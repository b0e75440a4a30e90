/*
 * Hilt base for FrontPageSettingsFragment. The first attach wraps the host context, lazily creates
 * a FragmentComponentManager and binds dependencies through FrontPageSettingsInjector. The context
 * accessor, layout inflater and default view-model factory reuse that per-fragment state, so they
 * rely on attach having happened. Nothing set here is reset on detach.
 */
package no.mivarex.minbank.features.settings.frontpage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FrontPageSettingsFragmentBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {

    /**
     * Read without the lock on every call after the first, so it must be volatile for the
     * double-checked creation to publish a complete object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Stays false until initContextWrapper() first runs, so getContext() returns null before the
     * first attach.
     */
    private boolean disableGetContext;

    private boolean injected = false;

    FrontPageSettingsFragmentBase(int layoutId) {
        super(layoutId);
    }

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
     * Only the first caller that finds the field empty under the lock creates the manager; later
     * calls return it without locking.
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
     * The flag makes repeated attaches bind once. It flips before the bind, so a bind that throws
     * is not retried.
     */
    protected void inject() {
        if (!injected) {
            // The result of generatedComponent() must implement FrontPageSettingsInjector, or the cast throws
            // ClassCastException.
            injected = true;
            ((FrontPageSettingsInjector) generatedComponent()).inject((FrontPageSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a base context, null is returned unless disableGetContext is set, in which case
        // the wrapper kept from an earlier attach is handed back.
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
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapped context must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(14511));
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
        // Inflated views get a context wrapper tied to this fragment instead of the superclass
        // inflater's own context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the superclass factory to fall back on for view models it does
        // not build.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
