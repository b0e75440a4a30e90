/*
 * Base for the vehicle loan details screen that wraps the fragment's context and layout inflater
 * so lookups resolve through the fragment's Hilt component, and injects dependencies once on
 * attach. The component manager is created lazily and shared across threads. inject() casts the
 * component to VehicleLoanInjector and passes itself in. Both onAttach overloads build the context
 * wrapper before injecting, so later getContext calls and inflation see the wrapped context.
 */
package no.mivarex.minbank.features.vehicle.loan.details.old;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import app.di.vehicleloan.VehicleLoanInjector;

public abstract class BaseVehicleLoanDetailsFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager() hands a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so that a second onAttach call does not inject again.
     */
    private boolean injected = false;

    BaseVehicleLoanDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private ContextWrapper componentContext;
    private boolean hasBaseContext;

    /**
     * Builds the wrapper only on the first call; later calls keep that first wrapper even if the
     * base context changes.
     */
    private void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes every view this fragment inflates see the
        // component context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Double-checked locking: the unlocked read is the fast path, and the locked re-check stops
     * two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((VehicleLoanInjector) generatedComponent()).injectVehicleLoanDetails(
                    UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public Context getContext() {
        // Until injectIfNecessary has run, hasBaseContext is false, so a fragment with no base
        // context returns null here instead of building a wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        injectIfNecessary();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, it must belong to the activity now attaching; otherwise the
        // check fails with a message looked up by id.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                (StringLookup.lookup(13180)));

        injectIfNecessary();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }
}
