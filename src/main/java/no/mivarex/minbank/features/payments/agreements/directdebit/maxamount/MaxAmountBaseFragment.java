/*
 * Connects the max amount form fragment to Hilt dependency injection. It lazily builds one
 * FragmentComponentManager, wraps the host context so lookups go through that component, and
 * injects the concrete MaxAmountUpdateFormFragment when the fragment attaches. The wrapper is
 * built on first need and reused. The injected flag keeps injection to one run even when both
 * onAttach overloads fire. getContext, onGetLayoutInflater and the default ViewModel factory all
 * hand out Hilt-aware objects.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount;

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

import app.dialog.BaseFragment2;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt component wiring and injection for {@link MaxAmountUpdateFormFragment}. */
public abstract class MaxAmountBaseFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureComponentContext and returned by getContext from then on; null until the
     * first call that needs it.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private boolean hasFallbackContext;
    /**
     * Volatile so the double-checked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Only the first call builds anything; later calls keep the wrapper and flag captured then,
     * even if the host context changes.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Clones the inflater into a component-wrapped context so views inflated for this fragment
        // resolve through the fragment's component.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked lazy creation of the component manager.
        if (this.componentManager == null) {
            // The lock plus the second null check stop two threads from each building a manager;
            // createComponentManager is the override point.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before inject runs, so a call that comes back in during injection
            // skips it rather than injecting twice.
            this.injected = true;
            ((MaxAmountInjector) generatedComponent()).inject((MaxAmountUpdateFormFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Detached fragments report no context, unless the fallback flag is set, in which case the
        // wrapper is returned.
        if (super.getContext() == null && !this.hasFallbackContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists it must belong to this same activity; attaching to a
        // different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(14482));
        ensureComponentContext();
        // Injection runs after the wrapper exists; if both onAttach overloads run for one attach,
        // the injected flag makes the second a no-op.
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNecessary();
    }
}
