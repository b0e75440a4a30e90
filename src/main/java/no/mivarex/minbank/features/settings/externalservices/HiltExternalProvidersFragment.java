/*
 * Equips a StandardFlowScreen with fragment-scoped injection: attaching wraps the host context for
 * the component and injects the concrete subclass once per instance. A lazily built
 * FragmentComponentManager is the single source of the component for the wrapper,
 * generatedComponent and injection. Inflation, getContext and the default ViewModel factory are
 * all redirected to use it.
 */
package no.mivarex.minbank.features.settings.externalservices;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.args.ExternalProvidersFragmentInjector;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ExternalProvidersFragment. Injection casts UnsafeCasts.unsafeCast(this) to that class and the component
 * to ExternalProvidersFragmentInjector; a mismatch throws.
 */
public abstract class HiltExternalProvidersFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Null before attach; set by ensureComponentContext and then left in place.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    /**
     * Read without the lock on the fast path, hence volatile.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector is called, so a second call is skipped even if the first threw.
     */
    private boolean injected = false;

    /**
     * Package-private; forwards the layout id to StandardFlowScreen.
     */
    HiltExternalProvidersFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Shares the wrapper's null check, so the flag is read only once per fragment and is
            // false until then.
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
        // getFragmentFactory receives the base factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked so the lock is skipped once the manager exists and two threads cannot
        // create two managers.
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
            ((ExternalProvidersFragmentInjector) generatedComponent()).injectFragment((ExternalProvidersFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: never attached, super returns null and the flag is still false, so the result
        // is null; detached after attaching, null unless disableGetContext is true, then the old
        // wrapper.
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
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(7526));
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Typically no-ops: when hosted by an activity, super.onAttach(Context) has already run
        // onAttach(Activity), which wrapped and injected.
        injectIfNeeded();
    }
}
