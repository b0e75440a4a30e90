/*
 * Base bottom sheet that prepares Hilt injection for the mobile number edit dialog. Attaching
 * creates a context wrapper on first need and then injects a single time through the generated
 * component, which must implement InvoiceEditMobileInjector. A lock guards the one-time creation
 * of the component manager. getContext returns the wrapper, and the inflater is cloned with a
 * wrapper built around the fragment. Hilt's fragment factory wraps the default ViewModel factory.
 */
package app.invoice2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.InvoiceEditMobileNumberDialogFragment;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableInvoiceMobileDialogFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean fromFragmentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override 
    public Context getContext() {
        // A null base context with fromFragmentContext false yields null; in every other case the
        // lazily built wrapper is returned.
        if (super.getContext() == null && !this.fromFragmentContext) {
            return null;
        }
        this.initializeContext();
        return this.contextWrapper;
    }

    @Override 
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component-aware context lets views inflated through this inflater reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override 
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override 
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override 
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper made during an earlier attach must resolve to this same activity, or the
        // precondition fails before injection.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.a(11244));
        this.initializeContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the manager exists, and the re-check inside the
        // lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    protected void inject() {
        // Both onAttach(Context) and onAttach(Activity) call this, and the flag keeps injection to a single run.
        if (this.injected) {
            return;
        }
        // The component from generatedComponent() must implement InvoiceEditMobileInjector, or the following cast
        // throws.
        this.injected = true;
        ((InvoiceEditMobileInjector)this.generatedComponent()).injectMobileDialog((InvoiceEditMobileNumberDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            // Runs only while no wrapper exists, so the flag reflects the base context at first
            // initialization and is never refreshed.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fromFragmentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
