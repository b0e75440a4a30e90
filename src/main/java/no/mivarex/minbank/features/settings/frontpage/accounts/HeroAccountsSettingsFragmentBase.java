package no.mivarex.minbank.features.settings.frontpage.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import accountsettings.FragmentInjector;

import dagger.hilt.android.internal.managers.g_2;

import no.mivarex.eufemia.library.Flow;

import app.flow.screens.BaseToolbarFragment;

import strings.StringLookup;

/**
 * Same context and binding setup, on a toolbar fragment that also takes a Flow.
 */
public abstract class HeroAccountsSettingsFragmentBase extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    private boolean disableGetContext;

    private boolean injected = false;

    HeroAccountsSettingsFragmentBase(int layoutId, Flow flow) {
        super(layoutId, flow);
    }

    /**
     * The guard keeps the first context, so later calls do not rebuild it from a different base
     * context.
     */
    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.s(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.s());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final g_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((HeroAccountsSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context s() {
        if (super.s() == null) {
            if (!this.disableGetContext) {
                return null;
            }
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public void t0(Activity activity) {
        super.t0(activity);
        // On the first attach this is null, so the check passes.
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapped context must belong to the activity being attached.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || g_2.e(contextWrapper) == activity, StringLookup.get(9303));
        initContextWrapper();
        inject();
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater G0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.G0(bundle);
        // Cloning lets inflated views pick up the component context without changing the parent
        // inflater.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory l() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.l());
    }
}
