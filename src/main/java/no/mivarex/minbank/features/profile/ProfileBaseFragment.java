/*
 * Hilt base for ProfileFragment, built on StandardFlowScreen with a layout resource passed in at
 * construction. On attach it creates a component-aware ContextWrapper around the host context and
 * then injects the fragment once through ProfileFragmentInjector, taken from a lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default view-model factory all
 * go through that same component. The instance must really be a ProfileFragment, because
 * injectOnce casts it to one.
 */
package no.mivarex.minbank.features.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ProfileBaseFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    /**
     * Built on the first initComponentContext call and then kept, so getContext keeps returning
     * the same wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled and decides whether getContext may
     * return the wrapper after the host context is gone.
     */
    private boolean injected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures injectOnce injects at most once, even though both attach overloads call it.
     */
    private boolean injectionDone = false;

    ProfileBaseFragment(int layoutRes) {
        super(layoutRes);
    }

    private void initComponentContext() {
        if (contextWrapper == null) {
            // Runs only while the wrapper is null, so the wrapper and the injected flag are set
            // together on the first attach.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle saved) {
        final LayoutInflater inflater = super.onGetLayoutInflater(saved);
        // Inflation goes through a context wrapped for this fragment, so inflated views can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Get the manager for the generated component in this fragment.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field: the re-check inside componentLock keeps
        // two threads from both creating a manager.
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
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injectionDone) {
            // Set before the injection call, so if injection throws it is not attempted again.
            injectionDone = true;
            // The generated component must implement ProfileFragmentInjector and this object must
            // be a ProfileFragment, otherwise the casts throw ClassCastException.
            ProfileFragmentInjector injector = (ProfileFragmentInjector) generatedComponent();
            injector.injectFragment((ProfileFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, which still serves the view models that
        // Hilt does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is missing and injected is false; otherwise it
        // returns the wrapper, built on demand if a host context exists.
        if (super.getContext() == null) {
            if (!injected) {
                return null;
            }
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapped context must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(3590));
        // Creates the wrapper only on the first attach; a later attach keeps the one that the
        // check above tied to this activity.
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }
}
