/*
 * Hooks a FormsFlowScreen into a fragment-level dependency component: during attach it wraps the
 * host context and performs a single member injection of the concrete subclass.
 * generatedComponent, injection and the wrapper share one FragmentComponentManager that is created
 * lazily. Inflated views, getContext callers and default ViewModel lookups all see that component.
 */
package no.mivarex.minbank.features.settings.externalservices;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.args.ExternalProviderAuthSuccessInjector;

import app.flow.screens.FormsFlowScreen;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ExternalProviderAuthSuccessFragment. Injection casts UnsafeCasts.unsafeCast(this) to that class and the
 * component to ExternalProviderAuthSuccessInjector; a mismatch throws.
 */
public abstract class HiltExternalProviderAuthSuccessFragment extends FormsFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the fragment first attaches; ensureComponentContext never replaces it once
     * set.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    /**
     * volatile for the double-checked locking in componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private constructor; passes the layout id to FormsFlowScreen.
     */
    HiltExternalProviderAuthSuccessFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext(), as the overridden getContext() would re-enter this method
            // while componentContext is null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapped context.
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
     * Runs at most once, under the lock; a subclass may override it to provide a different
     * manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag flips first, so even a throwing injector is never called a second time.
            this.injected = true;
            ((ExternalProviderAuthSuccessInjector) generatedComponent()).injectFragment((ExternalProviderAuthSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no attached context and disableGetContext false, callers get null instead of a
        // wrapper, matching the base fragment.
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
        // The first attach always passes because the wrapper is still null; later ones must come
        // from the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(7513));
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Usually no-ops: androidx's onAttach(Context) has already dispatched to
        // onAttach(Activity) when hosted by an activity.
        injectIfNeeded();
    }
}
