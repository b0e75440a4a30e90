/*
 * Gives the re-categorisation bottom sheet its dependency-injection component. On attach,
 * ensureComponentContext wraps the host context and injectBottomSheet casts the component from
 * generatedComponent to ReCategorisationListener, passing it the concrete
 * SpendingReCategorisationBottomSheetFragment through onReCategorisationRequested. The
 * FragmentComponentManager behind generatedComponent is created lazily under a lock, and the
 * injected flag ensures the listener is called once per instance. getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory route context, inflated views and view models through
 * Hilt.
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

import no.mivarex.eufemia.library.Flow;

import app.dialog.DismissibleSheetFragment;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ReCategorisationHiltBottomSheet extends DismissibleSheetFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean hasHiltContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private; the layout id and Flow are passed straight to DismissibleSheetFragment.
     */
    Hilt_ReCategorisationHiltBottomSheet(int layoutResId, Flow flow) {
        super(layoutResId, flow);
    }

    /**
     * The wrapper and the hasHiltContext flag are set together on the first call and not replaced
     * afterwards.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field so only one manager is ever created even under
     * concurrent first access.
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

    protected void injectBottomSheet() {
        // The flag makes a repeated attach, or both attach overloads running, skip the listener
        // call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ReCategorisationListener) generatedComponent()).onReCategorisationRequested((SpendingReCategorisationBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a Hilt wrapper and can reach the sheet's
        // component.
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

    @Override
    public Context getContext() {
        // Returns null before attach unless the flag read with the wrapper allows creating it
        // anyway.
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
        // Throws if an existing wrapper belongs to another activity; it passes on first attach
        // when no wrapper exists.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(850));
        ensureComponentContext();
        injectBottomSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectBottomSheet();
    }
}
