/*
 * Gives AvtalegiroProvidersFragment its Hilt wiring on top of FormsFlowPage: a component manager
 * created lazily, a wrapped host context, and injection that runs once. Attaching first calls
 * ensureContext to wrap the context, then injectOnce, which casts the component to
 * AvtalegiroProvidersInjector and injects the concrete subclass. After that, getContext and
 * onGetLayoutInflater hand out the wrapped context, and view models are built through
 * DefaultViewModelFactories.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.FormsFlowPage;

import app.injection2.AvtalegiroProvidersInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AvtalegiroProvidersFragmentBase extends FormsFlowPage implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread reading it outside the lock sees either null or a complete manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Created on the first attach and never reset here, so later attaches reuse it.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext still returns the cached wrapper after the host context goes null.
     */
    private boolean useSuperContext;
    private boolean injected = false;

    /**
     * Passes layout straight to FormsFlowPage; no Hilt setup happens until attach.
     */
    AvtalegiroProvidersFragmentBase(int layout) {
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
        // The cloned inflater uses the fragment's wrapped context, so views inflated with it
        // resolve through this fragment's component.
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
        // The second null check inside the lock stops two racing callers from each creating a
        // manager.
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
            // Marked before injecting, so injection is never attempted twice, even if the first
            // attempt throws.
            injected = true;
            ((AvtalegiroProvidersInjector) generatedComponent()).inject((AvtalegiroProvidersFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix flag is off; before the first attach the flag
        // is still false, so a null host context always gives null.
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
        // Rejects reattaching to a different activity than the one the existing wrapper was built
        // from.
        Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                StringLookup.lookup(1427));
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload and the Activity one can both fire for one attach; the wrapper and
        // injection are only created the first time.
        ensureContext();
        injectOnce();
    }
}
