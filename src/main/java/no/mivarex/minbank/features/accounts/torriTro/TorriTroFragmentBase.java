/*
 * Binds a TorriTroFragment to its Hilt component when it attaches to a host. Both attach overloads
 * build one context wrapper around the host context. They then inject through the component, which
 * componentManager creates lazily on first use. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so code using them reaches this fragment's component. The wrapper, the flag
 * read with it and the injected flag are each set once and never reset.
 */
package no.mivarex.minbank.features.accounts.torriTro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseToolbarFragment;

import app.torritro.TorriTroBinder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for TorriTroFragment that supplies it with a Hilt component and injects it once,
 * whichever of onAttach(Activity) or onAttach(Context) runs first.
 */
public abstract class TorriTroFragmentBase extends BaseToolbarFragment implements GeneratedComponentManagerHolder {

    /**
     * Built on the first initializeContext call and kept afterwards; onAttach(Activity) compares
     * its activity with the one now attaching.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read only when the wrapper is built, so it is false until then.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    TorriTroFragmentBase(final int contentLayoutId, final Flow flow) {
        super(contentLayoutId, flow);
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the superclass inflater, so views inflated through it
        // get a context tied to this fragment.
        return inner.cloneInContext(FragmentComponentManager.createContextWrapper(inner, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The second null check under the lock stops two threads that both passed the first check from
     * each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    /**
     * Throws ClassCastException if the component does not implement TorriTroBinder or this object
     * is not a TorriTroFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TorriTroBinder) this.generatedComponent()).bind((TorriTroFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context, null is returned unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With the fix disabled, a wrapper built earlier keeps being returned after super.getContext()
        // turns null.
        this.initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; since the wrapper is never
        // replaced, a later attach to a different activity fails here.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(
                this.contextWrapper) == activity,
                StringLookup.lookup(15023));
        this.initializeContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }
}
