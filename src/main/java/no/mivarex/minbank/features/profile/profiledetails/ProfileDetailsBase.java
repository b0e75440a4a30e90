/*
 * Supplies the profile detail fragment with its Hilt component and injects it once. Attaching runs
 * ensureContext, which wraps the host context a single time, and then inject, which takes the
 * component from the lazily built FragmentComponentManager and passes it this fragment.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all hand out wrapped
 * versions, so lookups made from inside the fragment reach that component.
 */
package no.mivarex.minbank.features.profile.profiledetails;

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

import app.profile.ProfileDetailListener;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

/**
 * Base for ProfileDetailFragment: wraps its context in a component context and injects it on attach.
 */
public abstract class ProfileDetailsBase extends StandardFlowScreen implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    /**
     * Only ever set alongside contextWrapper; when true, getContext keeps returning the wrapper
     * after the fragment's base context turns null.
     */
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    ProfileDetailsBase(int layoutRes) {
        super(layoutRes);
    }

    private void ensureContext() {
        // Guards one-time setup: every later call, even after a detach and reattach, reuses the
        // first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When hasParentContext is true the wrapper already exists, so falling through returns it
        // without building another.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Any wrapper kept from an earlier attach must lead back to this same activity, or
        // checkState fails with the looked-up message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(2559));
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    protected void inject() {
        // Setting the flag first means a repeated attach, as when super.onAttach(context) reaches
        // onAttach(Activity), does not inject twice; the casts throw ClassCastException unless the
        // component is a ProfileDetailListener and this is a ProfileDetailFragment.
        if (!injected) {
            injected = true;
            ProfileDetailListener fragmentComponent = (ProfileDetailListener) generatedComponent();
            ProfileDetailFragment profileDetailFragment = (ProfileDetailFragment) UnsafeCasts.unsafeCast(this);
            fragmentComponent.attach(profileDetailFragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile read lets callers skip the lock once the manager exists; rechecking under
        // the lock keeps two threads from each creating one.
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
}
