/*
 * Hilt base for HeroAccountsSettingsFragment, a BaseToolbarFragment built from a layout id and a
 * Flow. The first attach wraps the host context, creates the component manager lazily and binds
 * dependencies through accountsettings.FragmentInjector. The context accessor, layout inflater and
 * default view-model factory depend on that state, so they are meaningful only after attach. Once
 * set, the wrapper and flags stay for the instance's life.
 */
package no.mivarex.minbank.features.settings.frontpage.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import accountsettings.FragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import app.flow.screens.BaseToolbarFragment;

import strings.StringLookup;

public abstract class HeroAccountsSettingsFragmentBase extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    private boolean disableGetContext;

    private boolean injected = false;

    /**
     * Hands both arguments to BaseToolbarFragment unchanged; no Hilt state exists until attach.
     */
    HeroAccountsSettingsFragmentBase(int layoutId, Flow flow) {
        super(layoutId, flow);
    }

    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: after the first call the volatile read returns the manager without
     * taking the lock.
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
     * The flag is set before the bind call, so neither attaching again nor a bind that throws ever
     * triggers a second bind.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((HeroAccountsSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context the method yields null, except when disableGetContext is set and
        // the stored wrapper is returned instead.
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
        // Captured before initContextWrapper(), so on a first attach it is null and the activity
        // check passes trivially.
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapped context must belong to the activity being attached.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(9303));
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
        // Inflation runs through a clone bound to a fragment-tied wrapper rather than the
        // superclass inflater's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory falls back to the superclass factory for view models it does not build.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
