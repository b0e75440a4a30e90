/*
 * Attaches a Dagger Hilt component to the tasks fragment. The host context and the layout inflater
 * are wrapped so lookups reach the fragment's component. A lazily created, lock-guarded
 * FragmentComponentManager supplies that component, and the first onAttach injects the fragment.
 * getContext returns the wrapper, and view models come through Hilt's factory layered over the
 * default one. The injection cast requires the object to be a TasksFragment.
 */
package no.mivarex.features.inbox.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import strings.StringLookup;

public abstract class TasksFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Created on first need from the host context and reused for the fragment's lifetime.
     */
    private ContextWrapper componentContext;

    /**
     * Captured together with the wrapper. When true, getContext still returns the stored wrapper
     * after the host context is gone.
     */
    private boolean disableGetContext;

    /**
     * Volatile, so the lock-free first read in getComponentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject so only the first attach runs the injector.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend or construct this base.
     */
    TasksFragmentBase() {}

    private void ensureComponentContext() {
        // Only the first call builds anything; later calls keep the first wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context into every view it inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the lock is only taken while no manager exists, and the inner
        // check keeps it to a single manager.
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

    protected void inject() {
        // Flipping the flag before the call means a second onAttach, from either overload, skips
        // injection.
        if (!injected) {
            injected = true;
            ((TasksFragmentInjector) generatedComponent()).injectFragment((TasksFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the returned factory build Hilt view models, with the inherited factory passed in
        // as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Until a wrapper has been built the flag is false, so an unattached fragment returns
        // null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        boolean shouldPass;
        if (wrappedContext == null) {
            shouldPass = true;
        } else {
            // The stored wrapper is unwrapped to its activity and compared by reference with the
            // new one.
            Context activityInWrappedContext = FragmentComponentManager.findActivity(wrappedContext);
            shouldPass = (activityInWrappedContext == activity);
        }
        // Throws IllegalStateException if the fragment is attached to an activity other than the
        // one its existing wrapper was built for.
        Preconditions.checkState(shouldPass, StringLookup.get(4684));

        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The super call comes first so the host context is available when the wrapper is built.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
