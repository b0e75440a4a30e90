/*
 * Adds Hilt support to a BaseToolbarFragment with a Flow. It owns a lazily created
 * FragmentComponentManager, serves a context wrapper and a cloned layout inflater that lead back
 * to that component, and supplies a Hilt view-model factory built over the superclass one. On
 * either attach path it creates the wrapper and then passes this instance, cast to
 * ConsentFetchFragment, to ConsentFetchFragmentInjector.inject once. The Activity path first
 * rejects reattachment to another activity.
 */
package no.mivarex.minbank.features.consent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseToolbarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import strings.StringLookup;

import app.consent4.ConsentFetchFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ConsentFetchHiltFragment extends BaseToolbarFragment implements
        GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private boolean needsWrapper;

    /**
     * Volatile, and paired with componentLock for double-checked creation in componentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    ConsentFetchHiltFragment(int contentLayoutId,
                             Flow flow) {
        super(contentLayoutId, flow);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // createContextWrapper is given the inflater here rather than the base context, so
        // inflated views see the component-aware wrapper.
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
     * Returns the same manager on every call; the second null check inside the lock stops two
     * threads that both saw null from creating two.
     */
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

    protected void injectFragment() {
        if (!injected) {
            // Marked before the inject call, so any repeat call returns without injecting, whether
            // it comes from the second onAttach overload or from elsewhere.
            injected = true;
            ((ConsentFetchFragmentInjector) generatedComponent()).inject((ConsentFetchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before any attach the base context is null and needsWrapper is false, so null
        // is returned without building a wrapper.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                StringLookup.get(10683));
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
