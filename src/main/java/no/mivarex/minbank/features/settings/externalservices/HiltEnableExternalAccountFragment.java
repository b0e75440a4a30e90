/*
 * Adds component-based injection to a StandardFlowScreen: attaching wraps the host context for
 * this fragment's component and injects the concrete subclass one time. The wrapper,
 * generatedComponent and injection all draw on one FragmentComponentManager created on first use.
 * Layout inflation, getContext and ViewModel creation are redirected through that component.
 */
package no.mivarex.minbank.features.settings.externalservices;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.args.EnableExternalAccountInjector;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for EnableExternalAccountFragment. The injection cast expects UnsafeCasts.unsafeCast(this) to be that class
 * and the component an EnableExternalAccountInjector.
 */
public abstract class HiltEnableExternalAccountFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Component-aware wrapper of the host context; created once while attached and kept
     * afterwards.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * One-shot flag set before injecting, so repeated attach calls, including one after a thrown
     * injection, skip the injector.
     */
    private boolean injected = false;

    /**
     * Package-private; the layout id goes straight to StandardFlowScreen.
     */
    HiltEnableExternalAccountFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read in the same step as the wrapper, so it is false until the wrapper exists.
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it; the base factory serves as the
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Unlocked check first; the locked recheck stops two threads from each calling
        // createComponentManager.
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

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((EnableExternalAccountInjector) generatedComponent()).injectFragment((EnableExternalAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Unattached and never wrapped gives null; detached after being wrapped gives null, unless
        // disableGetContext is true, in which case the earlier wrapper comes back.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Example: this instance attached to activity A, detached, then attached to B still holds
        // A's wrapper, so the check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(7521));
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }
}
