/*
 * Hilt base for PaymentDateFragment, a FormsFlowPage. It keeps one FragmentComponentManager, a
 * context wrapper and an injected flag per fragment. On attach, ensureContext wraps the host
 * context, then injectOnce casts the component to PaymentDateInjector and injects the subclass.
 * getContext and onGetLayoutInflater expose that wrapper, and the view model factory is passed
 * through DefaultViewModelFactories.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.FormsFlowPage;

import app.injection2.PaymentDateInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PaymentDateFragmentBase extends FormsFlowPage implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the lock-free fast path in componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays null until an attach or a non-null getContext call builds it; after that it is reused.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; it decides whether getContext may
     * return the wrapper once the host context is null.
     */
    private boolean useSuperContext;
    private boolean injected = false;

    /**
     * Forwards layout to FormsFlowPage unchanged.
     */
    PaymentDateFragmentBase(int layout) {
        super(layout);
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater into a fresh wrapper tied to this fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Builds the manager at most once; the lock is only taken while the field is still null.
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
            // Flag first, then inject: a repeated onAttach or a thrown injection never leads to a
            // second inject call.
            injected = true;
            ((PaymentDateInjector) generatedComponent()).inject((PaymentDateFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: host context null and flag false gives null; host context null and flag true
        // returns the wrapper built at the earlier attach.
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
        // If a wrapper already exists, its activity must be the one now attaching, or the check
        // fails with the looked-up message.
        Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                StringLookup.lookup(1480));
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Safe to repeat when the Activity overload also runs, because both calls do nothing after
        // the first.
        ensureContext();
        injectOnce();
    }
}
