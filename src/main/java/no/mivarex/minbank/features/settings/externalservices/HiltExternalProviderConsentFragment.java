/*
 * Prepares a StandardFlowScreen for dependency injection: on attach the host context is wrapped
 * for the fragment's component and the concrete subclass gets its members injected once. One
 * FragmentComponentManager, built on first request, serves injection, generatedComponent and the
 * wrapper. The overrides make inflation, getContext and ViewModel creation resolve through that
 * component.
 */
package no.mivarex.minbank.features.settings.externalservices;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.args.ExternalProviderConsentInjector;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ExternalProviderConsentFragment. Injection casts UnsafeCasts.unsafeCast(this) to that class and the
 * component to ExternalProviderConsentInjector; a mismatch throws.
 */
public abstract class HiltExternalProviderConsentFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by ensureComponentContext and reused for every later getContext and attach.
     */
    private ContextWrapper componentContext;
    /**
     * Captured the first time the wrapper is made; decides whether getContext may return the
     * wrapper while detached.
     */
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectIfNeeded; set before injecting, so the injector runs at most once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private; only same-package subclasses can call it.
     */
    HiltExternalProviderConsentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment's wrapper as context rather than the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is still null; the inner check handles a thread
        // that created it meanwhile.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook, reached once per fragment from within the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ExternalProviderConsentInjector) generatedComponent()).injectFragment((ExternalProviderConsentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null before the first attach; after a detach, returns null or the kept wrapper
        // depending on disableGetContext.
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
        // Rejects reattachment to a different activity when a wrapper already exists; the first
        // attach has none and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(7540));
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
