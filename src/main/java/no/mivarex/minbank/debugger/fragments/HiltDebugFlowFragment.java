/*
 * Abstract toolbar fragment base that gives its DebugApiFragment subclass Hilt field injection. On
 * attach it wraps the host context once through FragmentComponentManager, checks that an attach
 * through an Activity uses the same activity as the stored wrapper, and injects at most once
 * through the component cast to DebugActivityInjector. getContext and onGetLayoutInflater hand out
 * that wrapped context instead of the plain one. The component manager is created lazily under a
 * lock.
 */
package no.mivarex.minbank.debugger.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseToolbarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import strings.StringLookup;

public abstract class HiltDebugFlowFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created on the first attach and never cleared afterwards, so a later attach reuses it.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Set from Hilt's flag when the wrapper is created. Until then it is false, so getContext
     * returns null whenever the fragment has no base context.
     */
    private boolean disableGetContext;
    private boolean injected;

    /**
     * The layout id and the Flow go straight to BaseToolbarFragment. The constructor is
     * package-private, so only classes in this package can extend this one.
     */
    HiltDebugFlowFragment(int layoutId, Flow flow) {
        super(layoutId, flow);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initializeContext() {
        // Does nothing once the wrapper exists, so the wrapper and the flag come from the first
        // attach's context only.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Instead of the superclass inflater, a clone over the context from
        // FragmentComponentManager.createContextWrapper is returned.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * The superclass factory is passed to Hilt's DefaultViewModelFactories, and the result becomes
     * this fragment's default.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field: the second read inside the lock keeps
        // racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Field injection runs only once per instance
    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a throwing call is not retried on a
            // later attach. The component must implement DebugActivityInjector and this must be a
            // DebugApiFragment, or a ClassCastException is thrown.
            this.injected = true;

            ((DebugActivityInjector) generatedComponent()).injectDebugActivity((DebugApiFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and disableGetContext is false, so
        // null is returned. After a detach with Hilt's flag set, the stored wrapper is returned
        // even though the base context is gone.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        // The check passes when no wrapper exists yet or when FragmentComponentManager.findActivity returns
        // this same activity instance.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        String message = StringLookup.lookup(14278);

        // checkState throws IllegalStateException with the looked-up message when the fragment
        // attaches to a different activity than the one behind its stored wrapper.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, message);
        this.initializeContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }
}
