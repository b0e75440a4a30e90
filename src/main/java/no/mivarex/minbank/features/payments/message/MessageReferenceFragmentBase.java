/*
 * Sets up Hilt for MessageReferenceFragment: a FragmentComponentManager built lazily, a context
 * wrapper around the host context, and member injection that runs once. On attach, ensureContext
 * builds the wrapper and injectOnce casts the component to MessageReferenceFragmentInjector to
 * inject the concrete subclass. getContext and onGetLayoutInflater return the wrapped context, so
 * views and lookups reach the fragment's component. The view model factory also goes through
 * DefaultViewModelFactories.
 */
package no.mivarex.minbank.features.payments.message;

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

public abstract class MessageReferenceFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Null until the first attach, then kept, because ensureContext only fills it while it is
     * null.
     */
    private ContextWrapper componentContext;
    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper after the
     * host context goes null.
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
        // Clones the base inflater instead of reusing it, so inflated views get a context wrapped
        // for this fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking keeps this to one manager per fragment, even when threads race on
        // the first call.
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
            // The flag is set before inject, so a failed injection is not retried and a second
            // onAttach does not inject again.
            injected = true;
            ((MessageReferenceFragmentInjector) generatedComponent()).inject((MessageReferenceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Example: before any attach useSuperContext is false, so a null host context gives null;
        // after detach with the fix disabled, the cached wrapper is still returned.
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
        // A wrapper left from an earlier attach must resolve to this same activity; attaching to a
        // different one fails with the looked-up message.
        Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                StringLookup.lookup(10003));
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads may run during one attach, and ensureContext and injectOnce do nothing
        // when repeated.
        ensureContext();
        injectOnce();
    }
}
