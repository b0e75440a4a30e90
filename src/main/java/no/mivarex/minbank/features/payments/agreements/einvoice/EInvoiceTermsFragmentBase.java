/*
 * Base fragment tying a StandardFlowScreen to a Hilt component. A lazily created
 * FragmentComponentManager backs generatedComponent, and contexts and inflaters are wrapped by
 * that manager. On attach, this fragment, cast to EInvoiceTermsFragment, is handed to
 * EInvoiceTermsListener.onTermsReady at most once.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.einvoice.EInvoiceTermsListener;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract public class EInvoiceTermsFragmentBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentLock and read without it, hence volatile.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper = null;

    private boolean injectionAllowed;

    private boolean injected = false;

    EInvoiceTermsFragmentBase(final int id) {
        super(id);
    }

    private void ensureContext() {
        // Only the first call builds the wrapper and records injectionAllowed; later calls keep
        // both, even if the host context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the base inflater afresh instead of reusing contextWrapper.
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
        // The first check avoids the lock once the manager is set; the second, under the lock,
        // stops two threads from each creating a manager.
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

    protected void injectTerms() {
        // injected is set before the callback, so the second of the two onAttach overloads, or a
        // reentrant call, skips it; the cast throws if the component is not an
        // EInvoiceTermsListener.
        if (!injected) {
            injected = true;
            final EInvoiceTermsListener component = (EInvoiceTermsListener) generatedComponent();
            final EInvoiceTermsFragment fragment = UnsafeCasts.unsafeCast(this);
            component.onTermsReady(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and injectionAllowed is false;
        // otherwise it returns the stored wrapper.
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
        // The state check rejects an attach to an activity other than the one an existing wrapper
        // was made from.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                StringLookup.get(1120));
        ensureContext();
        injectTerms();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and goes straight to wrapper creation, then the
        // callback.
        ensureContext();
        injectTerms();
    }
}
