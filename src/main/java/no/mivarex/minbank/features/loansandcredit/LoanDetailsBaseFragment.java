/*
 * Adds injection to a StandardFlowScreen: the first time a host context is needed it is wrapped in
 * a context bound to this fragment, a single FragmentComponentManager is created lazily, and
 * attaching passes the subclass to LoanDetailsInjector.injectLoanDetails as a LoanDetailsFragment.
 * getContext, inflated views and the default view model factory reuse that wrapper and component.
 */
package no.mivarex.minbank.features.loansandcredit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LoanDetailsBaseFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Only the layout id is taken; it goes to StandardFlowScreen.
     */
    LoanDetailsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private ContextWrapper baseContext;
    /**
     * Written only when the wrapper is first made, so when it is true the wrapper already exists.
     */
    private boolean contextInjected;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injectionDone = false;

    private void injectIfNecessary() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context with this fragment and clones the inflater onto it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager.
     *
     * @return The {@link FragmentComponentManager}.
     */
    public final FragmentComponentManager componentManager() {
        // Unlocked read first; the lock is only taken while no manager has been stored.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This can be overridden to return a different component manager
     * if needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Worked case: after detach, with the flag true, super.getContext() is null but the
        // earlier wrapper is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNecessary();
        return baseContext;
    }

    protected void inject() {
        if (!injectionDone) {
            // The done flag goes true before the injector runs, so injection happens at most once.
            injectionDone = true;
            ((LoanDetailsInjector) generatedComponent()).injectLoanDetails(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails only when a wrapper exists and resolves to a different activity than the one
        // attaching.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, StringLookup.lookup(14451));
        injectIfNecessary();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass default factory to DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
