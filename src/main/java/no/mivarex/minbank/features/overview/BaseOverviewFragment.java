/*
 * Gives a StandardFlowScreen its own dependency component and injects the screen into it once it
 * is attached. Each onAttach overload wraps the host context and then calls injectFragment, which
 * hands the screen, cast to OverviewFragment, to OverviewFragmentInjector.inject. getContext,
 * inflation, the default ViewModel factory and injection all go through one
 * FragmentComponentManager, which is created on first use.
 */
package no.mivarex.minbank.features.overview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseOverviewFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {

    /**
     * Built on the first getContext or onAttach call and kept after that.
     */
    private ContextWrapper contextWrapper;
    /**
     * Written only when the wrapper is built, so it reads false before the first getContext or
     * onAttach call.
     */
    private boolean disableGetContext;
    /**
     * Volatile so that, with the double-checked creation in componentManager, other threads see a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Once true, injectFragment does nothing. This covers the case where one attach runs both
     * onAttach overloads.
     */
    private boolean injected = false;

    BaseOverviewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context wrapped with this screen, so views it inflates get a context
        // that leads to the screen's component.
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

    public final FragmentComponentManager componentManager() {
        // Only the first caller takes the lock and builds the manager; the inner check stops a
        // second build if two threads race.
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
            injected = true;
            ((OverviewFragmentInjector) generatedComponent()).inject((OverviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While the flag is false, a screen whose base context is null, such as one that is not
        // yet attached, returns null rather than a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must point at the activity now attaching;
        // otherwise checkState fails with the looked-up message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(13739));
        initializeContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // The wrapper is set before injection, and the flag keeps repeated attaches from injecting
        // twice.
        injectFragment();
    }
}
