/*
 * Prepares a BaseToolbarFragment with a Flow for Hilt injection, keeping one
 * FragmentComponentManager per instance that is made lazily under a lock. The fragment's context
 * and its layout inflater are both wrapped so that lookups through them reach that component. The
 * default view-model factory is replaced with one from DefaultViewModelFactories that takes the
 * superclass factory. Attaching builds the wrapper before handing the instance to
 * ConsentApprovedFragmentInjector.inject, which runs once.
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

import app.consent4.ConsentApprovedFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ConsentApprovedHiltFragment extends BaseToolbarFragment implements
        GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix in the same step that builds the wrapper. getContext reads
     * it to decide whether a missing base context yields null.
     */
    private boolean needsWrapper;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    ConsentApprovedHiltFragment(int contentLayoutId,
                                Flow flow) {
        super(contentLayoutId, flow);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // The null guard makes this a one-time step; later calls, including those from
            // getContext, leave both fields unchanged.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is bound to this fragment and receives the factory the superclass would
        // have returned.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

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

    /**
     * Protected so a subclass can supply its own manager; componentManager calls it at most once
     * per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ConsentApprovedFragmentInjector) generatedComponent()).inject((ConsentApprovedFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds the wrapper from any earlier attach. findActivity must resolve it to the same
        // activity, or checkState throws with the looked-up message.
        ContextWrapper wrapper = contextWrapper;
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                StringLookup.get(10688));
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
