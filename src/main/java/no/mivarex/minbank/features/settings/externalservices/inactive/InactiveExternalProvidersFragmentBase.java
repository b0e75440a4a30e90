package no.mivarex.minbank.features.settings.externalservices.inactive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.g_2;

import talnetix.InactiveFragmentBinder;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Gives the fragment its own context and runs field binding once, from whichever attach callback
 * comes first.
 */
public abstract class InactiveExternalProvidersFragmentBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a thread that skips the lock below sees a fully built manager.
     */
    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    private boolean disableGetContext;

    private boolean injected = false;

    InactiveExternalProvidersFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Runs once: both fields come from the same super.s() and are never reset.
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
            // Set before binding, so a binding that throws is not retried on a later attach.
            injected = true;
            ((InactiveFragmentBinder) generatedComponent()).bindFragment((InactiveExternalProvidersFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context s() {
        // Unless disableGetContext is set, a detached fragment reports no context, even though
        // componentContext stays cached.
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
        // Read before initContextWrapper(), so the check compares against the context kept from an
        // earlier attach.
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapped context must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || g_2.e(contextWrapper) == activity, StringLookup.get(8524));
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
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory l() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.l());
    }
}
