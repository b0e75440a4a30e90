/*
 * Base class that connects FromAccountFragment to Hilt dependency injection. On attach it wraps
 * the host context, builds a fragment component manager lazily, and casts that manager's component
 * to FromAccountInjector to fill the fragment's fields once. The wrapped context is what
 * getContext returns and what the layout inflater is cloned with, so views and view models resolve
 * through the Hilt component rather than the plain host. The wrapper, the injected flag and the
 * manager are kept across calls, so a later attach to a different activity is rejected and
 * injection is not repeated.
 */
package account.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.AccountSelectFragment;
import no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.FromAccountFragment;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFromAccountFragment extends AccountSelectFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context on first need and then reused, so a later
     * onAttach(Activity) can check that it still belongs to the same activity.
     */
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Read from the Hilt flag when the wrapper is created; when true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    private boolean parentIsHiltContext;
    /**
     * Volatile so that the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentIsHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so a second onAttach overload on the same attach, or a
            // re-entrant call during injection, does nothing.
            injected = true;
            ((FromAccountInjector) generatedComponent()).injectFromAccount(((FromAccountFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no host context (before attach, or after detach while the flag is false), null is
        // returned instead of a stale wrapper.
        if (super.getContext() == null && !parentIsHiltContext) return null;

        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        // Fails with IllegalStateException when a wrapper left from an earlier attach points at a
        // different activity than the one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                StringLookup.get(9180));

        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        injectOnce();
    }
}
