/*
 * Base for the voting screens that routes the fragment's context and layout inflater through its
 * Hilt component and injects dependencies once on attach. The component manager is created lazily
 * under a lock and shared across threads. inject() casts the component to
 * VotingAboutFragmentComponent and passes itself in as the fragment. Both onAttach overloads
 * create the context wrapper before injecting, so later getContext calls and inflation use it.
 */
package no.mivarex.minbank.features.voting;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

public abstract class BaseVotingFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject() run its body at most once across repeated onAttach calls.
     */
    private boolean injected = false;

    BaseVotingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private ContextWrapper componentContext;
    private boolean hasBaseContext;

    /**
     * Creates the wrapper only once; later calls keep the first wrapper even if the base context
     * changes.
     */
    private void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component context into every view this fragment
        // inflates.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * The unlocked read is the fast path; re-checking inside the lock stops two threads from each
     * creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((VotingAboutFragmentComponent) generatedComponent()).inject(
                    UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public Context getContext() {
        // Until injectIfNecessary has run, hasBaseContext is false, so a fragment with no base
        // context returns null instead of a wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        injectIfNecessary();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // An existing wrapper must point at the activity now attaching; otherwise the check fails
        // with a message looked up by id.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                (StringLookup.lookup(7842)));

        injectIfNecessary();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }
}
