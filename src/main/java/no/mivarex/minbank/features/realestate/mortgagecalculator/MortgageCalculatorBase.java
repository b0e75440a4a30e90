/*
 * Base for the main mortgage calculator screen that connects it to Hilt injection. Attaching wraps
 * the host context in a ContextWrapper tied to this fragment, then injects
 * MortgageCalculatorFragment once through MortgageCalculatorComponent. Inflated views and view
 * models reach the same component through the cloned inflater and the fragment view model factory.
 * The FragmentComponentManager is built on first use with double-checked locking and reused after
 * that.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

public abstract class MortgageCalculatorBase extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * volatile so a manager built in componentManager is seen fully constructed by every thread
     * reading it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting so that a repeated onAttach skips a second injection.
     */
    private boolean injected = false;
    private boolean isHiltContext;

    MortgageCalculatorBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once per instance; a later attach keeps this wrapper, and
            // onAttach(Activity) checks that it belongs to the same activity.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The Hilt flag taken from the base context decides in getContext whether a detached
            // fragment returns null.
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper, so views inflated here can reach this fragment's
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

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Rechecks null inside the lock so that two threads racing past the first check create
            // only one manager.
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

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MortgageCalculatorComponent) generatedComponent()).injectFragment((MortgageCalculatorFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a base context and with the flag false, returns null instead of the wrapper.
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
        // Fails with IllegalStateException when an existing wrapper points at a different activity
        // than the one attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.a(12660));
        initContextWrapper();
        // Runs after initContextWrapper so the component is reached only once the wrapper exists.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
