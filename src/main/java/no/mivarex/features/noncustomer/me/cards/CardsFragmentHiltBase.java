/*
 * Supplies the Hilt plumbing for NonCustomerCardsFragment. A FragmentComponentManager is made on
 * first use, the host context and layout inflater are wrapped so dependency lookups reach it, and
 * fields are injected once through CardsFragmentInjector. onAttach must create the wrapper before
 * injectFragment pulls the generated component.
 */
package no.mivarex.features.noncustomer.me.cards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class CardsFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder{
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Kept for the fragment's lifetime once built; later hosts are checked against it in
     * onAttach(Activity).
     */
    private ContextWrapper contextWrapper;
    private boolean baseContextAvailable;
    /**
     * Flipped before the injector runs, so overlapping onAttach calls inject only once.
     */
    private boolean injected = false;

    CardsFragmentHiltBase() {}

    // Called by Context's and Fragment's onAttach.
    private void ensureContextWrapper() {
        // getContext also calls this; only the first call with contextWrapper null builds
        // anything.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of this fragment so inflated views can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The lock plus the second null check guarantee a single createComponentManager call.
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            CardsFragmentInjector injector = (CardsFragmentInjector) generatedComponent();
            // The runtime class must be NonCustomerCardsFragment, otherwise this cast fails.
            injector.injectNonCustomerCardsFragment((NonCustomerCardsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is tried for ViewModels, with the inherited factory passed as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix flag is disabled, in which case the first
        // wrapper is returned.
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Fails with IllegalStateException if an earlier wrapper was built for another activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                StringLookup.lookup(9554));
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
