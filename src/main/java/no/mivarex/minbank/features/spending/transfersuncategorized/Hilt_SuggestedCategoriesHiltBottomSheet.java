/*
 * Gives the suggested-categories bottom sheet its dependency-injection component. On attach,
 * ensureComponentContext wraps the host context and injectBottomSheet casts the component from
 * generatedComponent to SuggestedCategoriesListener, handing the concrete
 * SuggestedCategoriesBottomSheet to onSuggestedCategoriesReady. The component comes from a
 * FragmentComponentManager built once under componentLock, and the injected flag allows only a
 * single listener call per instance. getContext, the layout inflater and the default view-model
 * factory are routed through Hilt so the sheet's views and view models reach the same component.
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

public abstract class Hilt_SuggestedCategoriesHiltBottomSheet extends DismissibleSheetFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean hasHiltContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private; the layout id and Flow are forwarded unchanged to DismissibleSheetFragment.
     */
    Hilt_SuggestedCategoriesHiltBottomSheet(int layoutResId, Flow flow) {
        super(layoutResId, flow);
    }

    /**
     * Sets the wrapper and flag only once; repeated calls reuse them.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The lock plus the volatile field keep first access from several threads down to one created
     * manager.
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
        // Prevents calling onSuggestedCategoriesReady again when both attach overloads run or the
        // sheet re-attaches.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SuggestedCategoriesListener) generatedComponent()).onSuggestedCategoriesReady((SuggestedCategoriesBottomSheet) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's Hilt wrapper lets inflated views reach the sheet's component.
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
        // Without a host context, null is returned unless the flag allows building the wrapper.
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
        // Throws if the existing wrapper resolves to another activity; with no wrapper yet the
        // check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(831));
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
