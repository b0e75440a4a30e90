/*
 * Sets up dependency injection for a fragment. It wraps the fragment's context in a component
 * context and builds one FragmentComponentManager lazily. On the first attach it injects the
 * concrete LeftOverFragment through LeftOverFragmentInjector. Both onAttach overloads create the
 * wrapper before injecting, so the component always finds the wrapped context. getContext and the
 * cloned layout inflater hand out the wrapper, so inflated views see it as well.
 */
package no.mivarex.minbank.features.leftover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.BaseFragment2;

import strings.StringLookup;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * Volatile, so the double-checked locking in componentManager publishes a fully built manager
     * to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded, so a second attach does not inject again.
     */
    private boolean injected = false;
    /**
     * Set once by ensureContext from the fix flag; when true, getContext returns the wrapper even
     * while the base context is null.
     */
    private boolean contextChecked;

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists, and the read inside the lock
        // stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creates a new component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment once, on the first attach.
     */
    protected void injectIfNeeded() {
        if(!this.injected) {
            // The flag is set before the injection call, so a later attach never retries, even if
            // this call throws.
            this.injected = true;
            ((LeftOverFragmentInjector) generatedComponent()).injectFragment((LeftOverFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /*
     * ViewModel interop
     */

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component context, or null while the fragment has no context and the fix is not disabled.
     */
    @Override
    public Context getContext() {
        // Example: after detach the base context is null, and the call returns null unless
        // contextChecked was set at attach, in which case the earlier wrapper comes back.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            ensureContext();
            return this.componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // On reattach, an existing wrapper must belong to the activity being attached; otherwise
        // checkState throws with the looked-up message.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, StringLookup.get(5783));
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
