/*
 * Hilt base for FrontPageSettingsFragmentV2, built on BaseFragment2 and taking no constructor
 * argument. Attaching wraps the host context once, builds the component manager on demand and
 * binds dependencies through FrontPageSettingsV2Injector. getContext and the default view-model
 * factory depend on that per-fragment state and only give useful results after attach. None of the
 * once-set fields is cleared later.
 */
package no.mivarex.minbank.features.settings.frontpage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.BaseFragment2;

import strings.StringLookup;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class FrontPageSettingsV2FragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked creation in componentManager() hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Built from whatever super.getContext() returned at first initialization and reused for the
     * fragment's lifetime.
     */
    private ContextWrapper componentContext;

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
     * The second null check inside the lock keeps two racing first calls from each creating a
     * manager.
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
        // Override point for supplying another manager; componentManager() calls it at most once
        // per instance.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Both onAttach(Activity) and onAttach(Context) call inject(), so this flag keeps binding to a single run.
            injected = true;
            ((FrontPageSettingsV2Injector) generatedComponent()).inject((FrontPageSettingsFragmentV2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once the fragment has no base context, null comes back unless disableGetContext is set,
        // in which case the old wrapper is returned.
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
        // Read before initContextWrapper() so the activity check only applies when an earlier
        // attach already created a wrapper.
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapped context must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(14518));
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // This overload has no Activity to compare against, so it only wraps and binds.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment use the context from FragmentComponentManager.createContextWrapper, not the superclass
        // inflater's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory gets the superclass factory as its fallback for view models it
        // does not create.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
