/*
 * Gives the transfers and uncategorised list fragment its dependency-injection component. onAttach
 * wraps the host context through ensureComponentContext, then injectFragment casts the component
 * from generatedComponent to TransfersListListener and passes the concrete
 * SpendingTransfersAndUnCategorisedListFragment to onTransfersListReady. A
 * FragmentComponentManager created once under a lock backs the component, and the injected flag
 * allows a single delivery per instance. The context, inflater and default view-model factory are
 * routed through Hilt so child views and view models use the same component.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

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

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SpendingTransfersHiltFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean hasHiltContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Only package classes can extend this; the layout resource is handed to StandardFlowScreen.
     */
    Hilt_SpendingTransfersHiltFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * First call creates the wrapper and records the flag; later calls change nothing.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a Hilt-wrapped clone lets views locate this fragment's component.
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
     * The volatile read avoids locking once built, and the recheck inside the lock stops two
     * racing threads each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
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

    protected void injectFragment() {
        // Either attach overload may call this, so the flag keeps onTransfersListReady from
        // running twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TransfersListListener) generatedComponent()).onTransfersListReady((SpendingTransfersAndUnCategorisedListFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Null before attach, unless the recorded flag lets a wrapper be built over the missing
        // context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws when an earlier wrapper resolves to a different activity; a first attach has no
        // wrapper and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(860));
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }
}
