/*
 * Base fragment that connects a StandardFlowScreen to a Hilt-generated component. The component
 * manager is built lazily on first use and backs generatedComponent. getContext and the layout
 * inflater hand out contexts wrapped by FragmentComponentManager. On attach, the code checks any
 * earlier wrapper against the new activity and creates the wrapper. It then passes this fragment,
 * cast to EInvoiceOverviewFragment, to the component's onOverviewReady once.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.einvoice.EInvoiceOverviewListener;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract public class EInvoiceOverviewFragmentBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile so that the unlocked null check in componentManager sees a fully
     * published manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper = null;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled from when the
     * wrapper was created; getContext reads it.
     */
    private boolean injectionAllowed;

    private boolean injected = false;

    EInvoiceOverviewFragmentBase(final int id) {
        super(id);
    }

    /**
     * Only the first call creates the wrapper and records whether super.getContext() was a Hilt context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the base inflater on each call rather than reusing
        // contextWrapper.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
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
        // Double-checked locking: only the first caller under componentLock creates the manager,
        // and later calls skip the lock entirely.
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

    /**
     * injected flips before the callback, so onOverviewReady runs at most once per instance even
     * though both onAttach(Activity) and onAttach(Context) call this.
     */
    protected void injectOverview() {
        if (!injected) {
            injected = true;
            final EInvoiceOverviewListener component = (EInvoiceOverviewListener) generatedComponent();
            final EInvoiceOverviewFragment fragment = UnsafeCasts.unsafeCast(this);
            component.onOverviewReady(fragment);
        }
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless an earlier ensureContext set
        // injectionAllowed to true, in which case the earlier wrapper is still returned.
        if (super.getContext() == null && !injectionAllowed) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists from an earlier attach and resolves to a different
        // activity than the one attaching now; the message comes from StringLookup.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                StringLookup.get(1128));
        // The wrapper is created before the callback runs, so getContext during onOverviewReady
        // returns it.
        ensureContext();
        injectOverview();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOverview();
    }
}
