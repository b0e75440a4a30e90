package no.mivarex.minbank.features.settings.frontpage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.g_2;

import app.dialog.BaseFragment2;

import strings.StringLookup;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Same context and binding setup, on BaseFragment2 and with no layout id passed up.
 */
public abstract class FrontPageSettingsV2FragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {

    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    private boolean disableGetContext;

    private boolean injected = false;

    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.s(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.s());
        }
    }

    /**
     * Creates the manager on first call.
     */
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
            // Both t0 and u0 call inject(), so this flag keeps binding to a single run.
            injected = true;
            ((FrontPageSettingsV2Injector) generatedComponent()).inject((FrontPageSettingsFragmentV2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context s() {
        // Returns null only when there is no base context and disableGetContext is false.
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
        // Must be read before initContextWrapper(), which would otherwise fill it on the first
        // attach and the check would always compare.
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapped context must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || g_2.e(contextWrapper) == activity, StringLookup.get(14518));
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
        // Views inflated by this fragment use the context from g_2.c, not the superclass
        // inflater's.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory l() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.l());
    }
}
