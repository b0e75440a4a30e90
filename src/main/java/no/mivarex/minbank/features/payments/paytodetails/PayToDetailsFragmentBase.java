/*
 * Adds Hilt wiring to PayToDetailsFragment on top of BaseFragment2. One FragmentComponentManager
 * is built on demand, and the host context is wrapped on the first attach. The component, cast to
 * PayToDetailsFragmentInjector, injects the subclass a single time. getContext and
 * onGetLayoutInflater return the wrapped context afterwards, and the view model factory is routed
 * through DefaultViewModelFactories.
 */
package no.mivarex.minbank.features.payments.paytodetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PayToDetailsFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the fast-path null check can safely skip the lock once the manager exists.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lazily built wrapper; once set it is never replaced by this class.
     */
    private ContextWrapper componentContext;
    /**
     * If true, the wrapper stays reachable through getContext after the host context is gone.
     */
    private boolean useSuperContext;
    private boolean injected = false;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Uses a clone so the base inflater is left untouched while inflated views get the
        // fragment-wrapped context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking; createComponentManager runs at most once per instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    // Injects this fragment's members only on the first attach.
    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so injection cannot run twice, not even after a throw.
            injected = true;
            ((PayToDetailsFragmentInjector) generatedComponent()).inject((PayToDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset, returns null instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !useSuperContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The existing wrapper, if any, must point to the activity now attaching; otherwise the
        // check fails with the looked-up message.
        Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                StringLookup.lookup(8659));
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats harmlessly when the Activity overload also runs for the same attach.
        ensureContext();
        injectOnce();
    }
}
