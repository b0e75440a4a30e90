/*
 * Gives the spending transactions fragment its dependency-injection component through the same
 * wrapped-context scheme. onAttach wraps the host context via ensureComponentContext and then
 * calls injectFragment, which casts the component from generatedComponent to
 * SpendingTransactionsInjector and injects the concrete SpendingTransactionsFragment. A lazily
 * built, lock-guarded FragmentComponentManager backs generatedComponent, and the injected flag
 * keeps injection to a single time per instance. The layout inflater, getContext and the default
 * view-model factory are all routed through Hilt so child views and view models share the
 * component.
 */
package no.mivarex.minbank.features.spending.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import spending.transactions.SpendingTransactionsInjector;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SpendingTransactionsHiltFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean hasHiltContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Only subclasses in this package can call this; the layout id is forwarded to
     * StandardFlowScreen.
     */
    Hilt_SpendingTransactionsHiltFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Runs its body once: later calls keep the first wrapper and the flag value read with it.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper so inflated views can find this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field plus the second null check inside the lock make concurrent first callers
     * share one manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    protected void injectFragment() {
        // Guards against double injection when both attach overloads fire or the fragment is
        // attached again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SpendingTransactionsInjector) generatedComponent()).inject((SpendingTransactionsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // With no host context yet, returns null unless the flag set in ensureComponentContext
        // allows building the wrapper.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects re-attachment to a different activity while an old wrapper exists; with no
        // wrapper yet the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(1752));
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }
}
