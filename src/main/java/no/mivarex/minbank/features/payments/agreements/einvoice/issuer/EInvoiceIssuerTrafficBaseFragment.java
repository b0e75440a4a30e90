/*
 * Connects a flow screen fragment to Hilt dependency injection. It wraps the host context and the
 * inflater so lookups reach this fragment's component, which FragmentComponentManager builds on
 * first use. It injects the concrete EInvoiceIssuerTrafficListFragment through
 * TrafficListFragmentInjector when attached. Each onAttach builds the wrapper before injecting.
 * Default view models are made by Hilt's fragment factory over the superclass one.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.issuer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import einvoice.TrafficListFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class EInvoiceIssuerTrafficBaseFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked creation in componentManager, which reads it without holding
     * the lock.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean hasHiltContext;
    private boolean injectionDone = false;

    /**
     * Package-private constructor: only subclasses in this package can extend this class.
     */
    EInvoiceIssuerTrafficBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only one manager is created per instance. The inner null test under the lock handles two
     * threads that both passed the outer test.
     */
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        // Members are injected only once, on the first attach.
        if (!this.injectionDone) {
            // Set ahead of the inject call; if that call throws, the flag stays true and injection
            // is not repeated.
            this.injectionDone = true;
            ((TrafficListFragmentInjector) generatedComponent()).inject((EInvoiceIssuerTrafficListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context, the result depends on the flag. False gives null; true gives the
        // wrapper kept from an earlier attach.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on a first attach, so the check passes. On re-attach the saved wrapper must lead
        // back to the same activity.
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment that already has a context must be attached to the same activity again.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(12758));
        ensureContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload, without the same-activity check.
        ensureContext();
        injectIfNecessary();
    }
}
