/*
 * Wraps this screen's context so Hilt can resolve a fragment component for it, then injects the
 * fragment when it is attached. getContext and onGetLayoutInflater both hand out wrappers built by
 * FragmentComponentManager, so views inflated here see the same component. The component manager
 * is created lazily under a lock. Injection runs from either onAttach overload, and a flag makes
 * it happen only once per instance.
 */
package no.mivarex.minbank.features.realestate.wellarel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import realestate.wellarel.WellaRelInjector;

import strings.StringLookup;

/* Hilt base class that wraps the fragment context and injects WellaRelFragment. */
public abstract class HiltWellaRelFragment extends StandardFlowScreen implements GeneratedComponentManager {

    /**
     * Volatile so that a thread skipping the locked block in getComponentManager still sees a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first injection and never cleared, so a later attach of the same instance does
     * not inject again.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean hasActivityContext;

    HiltWellaRelFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper even if the base context
     * has changed, which is why onAttach(Activity) checks which activity it belongs to.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapped context makes views inflated by this fragment
        // resolve the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unlocked check avoids the lock once the manager exists, and the
     * second check stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The casts assume that the component implements WellaRelInjector and that the runtime
     * instance is a WellaRelFragment.
     */
    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((WellaRelInjector)this.generatedComponent()).inject((WellaRelFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // When detached, this returns null unless hasActivityContext is set, which only happens
        // after initComponentContext has built the wrapper, so no wrapper is ever built from a
        // null base context.
        if (super.getContext() == null && !this.hasActivityContext) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Fails when an existing wrapper belongs to a different activity, so reattaching this
        // instance to a new activity throws instead of reusing a stale component.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, StringLookup.lookup(12048));
        this.initComponentContext();
        this.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectFragment();
    }
}
