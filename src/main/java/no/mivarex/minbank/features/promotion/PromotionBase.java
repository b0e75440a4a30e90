/*
 * Attaches the promotion dialog fragment to its Hilt component and injects it once. onAttach first
 * lets ensureContext wrap the base context, then inject takes the component from a lazily created
 * FragmentComponentManager and passes the PromotionDialogFragment to its showPromotion method. The
 * overridden getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return wrapped
 * objects, so anything asking through this fragment gets the component's context.
 */
package no.mivarex.minbank.features.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.dialog.BaseFragment;

import no.mivarex.eufemia.library.Flow;

import app.promotion.PromotionDialogCallback;

import strings.StringLookup;

public abstract class PromotionBase extends BaseFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Set at the same time as contextWrapper and never cleared; when true, getContext still
     * returns the wrapper after super.getContext() becomes null.
     */
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    PromotionBase(int layoutRes, Flow flow) {
        super(layoutRes, flow);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    protected void inject() {
        // Only the first call does anything: the flag is raised before the component runs, so an
        // attach path that reaches inject twice still injects once. The casts throw
        // ClassCastException unless the component implements PromotionDialogCallback and this is a
        // PromotionDialogFragment.
        if (!injected) {
            injected = true;
            PromotionDialogCallback fragmentComponent = (PromotionDialogCallback) generatedComponent();
            PromotionDialogFragment promotionDialogFragment = (PromotionDialogFragment) UnsafeCasts.unsafeCast(this);
            fragmentComponent.showPromotion(promotionDialogFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the parent inflater anew instead of using contextWrapper.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this)
        );
    }

    @Override
    public Context getContext() {
        // Returns null while the base context is missing unless hasParentContext was set, in which
        // case the existing wrapper is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Only a wrapper made during an earlier attach is checked; it must resolve to the activity
        // now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(10457));
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // Built on first use: the volatile first check avoids locking afterwards, and the second
        // check under componentLock leaves exactly one manager.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
