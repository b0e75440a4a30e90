/*
 * Base bottom sheet fragment that wires up Hilt injection. A lazily created
 * FragmentComponentManager supplies the generated component, which is cast to ComponentInjectable
 * and injects this instance when the fragment attaches. The fragment's context and layout inflater
 * are wrapped by the component manager, so code reading them goes through Hilt. The default
 * ViewModel factory is replaced by Hilt's fragment factory. The context wrapper is created on
 * first need and is never cleared here.
 */
package app.payments.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.flow.screens.BaseBottomSheetFragment;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a manager that another thread
     * finished creating; creation itself happens under componentManagerLock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean hasFragmentContext;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper is built once around the unwrapped context from super.
            // hasFragmentContext is read from the same context; when it is true, getContext keeps
            // returning the existing wrapper even after the base context becomes null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag makes injection run once, even though both onAttach overloads call it. The cast
     * assumes this instance is a RalriNexFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjectable) this.generatedComponent()).inject(
                    (RalriNexFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a context wrapped by the component
        // manager, so they can reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited one, so Hilt ViewModels are built from the component
        // and other ViewModels fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so this returns null unless hasFragmentContext
        // was set when a wrapper was created earlier.
        if (super.getContext() == null && !this.hasFragmentContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // When a wrapper already exists, its activity must be the one now attaching, or checkState
        // throws. This runs before ensureContextWrapper and inject, so a fragment reattached to
        // another activity fails before its old wrapper is reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(897));
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }
}
