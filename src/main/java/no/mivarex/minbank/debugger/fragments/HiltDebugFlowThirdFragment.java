/*
 * Abstract toolbar fragment base that gives its DebugMenuFragment subclass Hilt field injection.
 * Attaching creates one wrapped context through FragmentComponentManager and injects once through
 * the component cast to FlowFragmentInjector. The Activity form of onAttach also requires that the
 * activity behind an existing wrapper matches the new one. getContext and onGetLayoutInflater
 * expose the wrapped context, and the component manager is built lazily under a lock.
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

public abstract class HiltDebugFlowThirdFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Assigned only when it is still null, so it keeps the wrapper from the first attach.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Stays false until the first initializeContext call, which makes getContext return null for a
     * fragment that has no base context.
     */
    private boolean disableGetContext;
    private boolean injected;

    /**
     * Passes the layout id and the Flow to BaseToolbarFragment. The package-private access limits
     * subclasses to this package.
     */
    HiltDebugFlowThirdFragment(int layoutId, Flow flow) {
        super(layoutId, flow);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initializeContext() {
        // A second call returns at once, so later contexts never replace the wrapper or the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A clone over the context from FragmentComponentManager.createContextWrapper replaces the superclass
        // inflater.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is given to Hilt's DefaultViewModelFactories, whose result is
        // returned.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The fast path skips the lock once the volatile field holds a manager; the locked second
        // check keeps creation to a single manager.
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
            // The flag is set before the component call, so a throwing call is not retried. The
            // cast needs a component implementing FlowFragmentInjector and an instance that is a
            // DebugMenuFragment; otherwise ClassCastException is thrown.
            this.injected = true;

            ((FlowFragmentInjector) generatedComponent()).injectFlowFragment((DebugMenuFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Before any attach this returns null, because the flag is still false. After a detach
        // with Hilt's flag set, it still returns the stored wrapper.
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
        // this same activity.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        String message = StringLookup.lookup(13371);

        // checkState throws IllegalStateException with the looked-up message if the new activity
        // is not the one found from the stored wrapper.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, message);
        this.initializeContext();
        // onAttach(Activity) and onAttach(Context) both inject, and the injected flag makes the later call do nothing.
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }
}
