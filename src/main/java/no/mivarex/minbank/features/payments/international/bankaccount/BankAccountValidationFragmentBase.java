/*
 * Lazily creates a FragmentComponentManager, sends the fragment's context and layout inflater
 * through a wrapper tied to the fragment, and injects it through BankAccountValidationInjector on
 * attach. The wrapper, the manager and the injected flag are per-instance state shared by these
 * methods. Both attach overloads build the wrapper before injecting, and injection runs at most
 * once per instance.
 */
package no.mivarex.minbank.features.payments.international.bankaccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for {@link BankAccountValidationFragment}. Wraps the fragment
 * context in a {@link FragmentComponentManager} context and injects the fragment once it
 * is attached.
 */
public abstract class BankAccountValidationFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Holds the library's disabled-fix flag, captured when the wrapper is built; getContext relies
     * on it.
     */
    private boolean fragmentContextCheck;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper and reads the fix flag only on the first call, both from the same base
     * context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone get the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking on the volatile field: only the first caller creates the manager,
     * under componentLock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so a second attach, or a retry after a failing inject, never
            // injects again.
            injected = true;
            ((BankAccountValidationInjector) generatedComponent()).inject((BankAccountValidationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited one so that view models can get bindings
        // from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With the fix on (flag false), a detached fragment returns null; with it off, the earlier
        // wrapper is returned.
        if (super.getContext() == null && !fragmentContextCheck) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; a first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(6565));
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }
}
