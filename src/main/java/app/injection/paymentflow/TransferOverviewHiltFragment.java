/*
 * Lets the transfer overview fragment be injected from a Hilt fragment component. When attached,
 * it wraps the host context once through ensureContext. injectFragment then takes the component
 * from a FragmentComponentManager built on first use, casts it to TransferOverviewInjector and
 * injects this fragment a single time. The wrapped context is returned by getContext and used for
 * inflated views, and ViewModel creation goes through Hilt's fragment factory.
 */
package app.injection.paymentflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.TransferOverviewFragment;

import strings.StringLookup;

import app.injection2.PaymentFlowFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TransferOverviewHiltFragment extends PaymentFlowFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper baseContext;
    /**
     * True when the get-context fix is disabled for the host, which lets getContext keep returning
     * the wrapper after the host context disappears.
     */
    private boolean hasBaseContext;
    /**
     * Volatile, so a manager published by one thread is seen fully built by the others.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Reached only by a caller that still sees null while holding componentLock,
                    // so at most one manager is created.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            // Set first, so a second attach skips injection even if the call below fails.
            this.injected = true;
            ((TransferOverviewInjector) generatedComponent()).injectTransferOverview((TransferOverviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and the fix flag is false. Otherwise it
        // wraps the host on first use.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Non-null only if a previous attach already built a wrapper. The check below then needs
        // that wrapper's activity to equal the new one.
        ContextWrapper contextWrapper = this.baseContext;
        // An existing component context must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(11152));
        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }
}
