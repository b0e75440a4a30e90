/*
 * Base for the mortgage calculator about screen that connects it to Hilt field injection. On
 * attach it wraps the host context in a component-aware ContextWrapper and injects
 * MortgageCalculatorAboutFragment once through MortgageCalculatorAboutComponent. Layout inflaters
 * and view model factories are routed through the same component. The component manager is created
 * lazily under a lock, then shared by generatedComponent and every later lookup.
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

public abstract class MortgageCalculatorAboutBase extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked creation in componentManager hands a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject run once per instance, even when onAttach is called more than once.
     */
    private boolean injected = false;
    private boolean isHiltContext;

    MortgageCalculatorAboutBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created only on the first call; later attaches keep this wrapper, which is why
            // onAttach(Activity) checks that it still belongs to the same activity.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The Hilt flag read here is what getContext uses to decide whether a detached
            // fragment returns null.
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper lets views inflated by this fragment resolve the
        // fragment's component.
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
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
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
            ((MortgageCalculatorAboutComponent) generatedComponent()).injectAboutFragment((MortgageCalculatorAboutFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, returns null as a plain fragment would;
        // otherwise it returns the wrapper.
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
        // Throws IllegalStateException if an existing wrapper was built for a different activity
        // than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.a(12649));
        initContextWrapper();
        // Injection comes after the wrapper exists, because generatedComponent relies on the
        // attached fragment.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
