/*
 * Gives a spending screen fragment its dependency-injection component: the host context is wrapped
 * so lookups reach the Hilt component, a FragmentComponentManager is built once on demand, and the
 * fragment is injected when it attaches. Control runs from onAttach to ensureComponentContext,
 * which wraps the host context, then to injectFragment, which hands the concrete subclass to the
 * component returned by generatedComponent. The injected flag limits injection to once per
 * instance even when both onAttach overloads run. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route context, inflated views and view models through Hilt as
 * well.
 */
package no.mivarex.minbank.features.spending.subcategories;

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

import app.spending.detail.SpendingDetailComponent;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SpendingSubcategoriesHiltFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean hasHiltContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the layout resource goes to
     * StandardFlowScreen unchanged.
     */
    Hilt_SpendingSubcategoriesHiltFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Builds the wrapper only on the first call, so the hasHiltContext flag is also read once and
     * stays fixed afterwards.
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
        // Cloning the inflater over a Hilt wrapper lets views inflated for this fragment reach the
        // fragment's component.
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
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock keeps two threads racing on first access from creating two.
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
        // Both onAttach overloads may run for one attach, and a fragment can be attached again, so
        // the flag blocks a second injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SpendingDetailComponent) generatedComponent()).inject((SpendingMainCategoryDetailFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Before attach super.getContext() is null; unless the flag says otherwise, null is
        // returned instead of wrapping a missing context.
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
        // Fails when an existing wrapper points at a different activity; on the first attach the
        // wrapper is still null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(9400));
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
