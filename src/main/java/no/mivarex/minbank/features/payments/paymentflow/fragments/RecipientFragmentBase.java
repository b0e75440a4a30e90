/*
 * Hilt setup for RecipientFragment as a FormsFlowPage. The component manager is created lazily
 * under a lock, and the host context is wrapped on the first attach. Injection happens once
 * through the component, cast to RecipientInjector. The wrapped context is then what getContext
 * and onGetLayoutInflater return, and view models come from a factory that
 * DefaultViewModelFactories wraps around the default one.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.FormsFlowPage;

import app.injection2.RecipientInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RecipientFragmentBase extends FormsFlowPage implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published under the lock is visible to later unlocked reads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Filled once by ensureContext and kept for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Only meaningful after ensureContext; it is false before that.
     */
    private boolean useSuperContext;
    private boolean injected = false;

    /**
     * Hands layout to FormsFlowPage; component and context are set up later, on attach.
     */
    RecipientFragmentBase(int layout) {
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
        // Wraps the inflater's context so views inflated here see the fragment's component rather
        // than only the activity's.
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
        // Checked twice, once outside and once inside the lock, so creation happens a single time
        // even under concurrency.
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
            // Set ahead of inject, so a second attach or a failed injection does not trigger
            // another inject.
            injected = true;
            ((RecipientInjector) generatedComponent()).inject((RecipientFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, because the flag defaults to false; after detach it
        // returns the cached wrapper only if the fix is disabled.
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
        // Reattaching must be to the activity the existing wrapper came from, or the attach fails.
        Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                StringLookup.lookup(1495));
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // May follow or precede the Activity overload in one attach; the repeated calls have no
        // further effect.
        ensureContext();
        injectOnce();
    }
}
