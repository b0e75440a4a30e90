/*
 * Provides the Hilt setup for the invoice forward bottom sheet. It wraps the fragment's context
 * and layout inflater in a component-aware ContextWrapper, builds the FragmentComponentManager
 * lazily, and injects the concrete InvoiceForwardDialogFragment once on attach. getContext and
 * both onAttach overloads share the contextWrapper field and its flags. Injection needs the
 * component from generatedComponent to implement InvoiceForwardDialogFragmentInjector, and needs
 * this instance to really be an InvoiceForwardDialogFragment.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.minbank.features.payments.agreements.einvoice.forward.InvoiceForwardDialogFragment;

import app.flow.screens.BaseBottomSheetFragment;

import strings.StringLookup;

public abstract class InvoiceForwardDialogFragmentBase extends BaseBottomSheetFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean contextInjected;
    /**
     * Volatile so that the double-checked lazy creation in componentManager hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper only once, from the base context. The flag records whether the
     * get-context fix is disabled; when it is, getContext can later return the wrapper even after
     * the base context is gone.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before inject runs, so when both onAttach overloads fire, the second call
     * does nothing.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((InvoiceForwardDialogFragmentInjector) generatedComponent()).inject((InvoiceForwardDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapped context, so Hilt can find the
        // fragment's component from them.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through Hilt so that view models which need injection can
        // be created, and falls back to the superclass factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, this returns null rather than a wrapper around
        // a detached fragment.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = InvoiceForwardDialogFragmentBase.this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException with the looked-up message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(8117));
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    /**
     * Subclasses can override createComponentManager to change what gets built here, but the
     * manager is still built at most once per fragment.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
