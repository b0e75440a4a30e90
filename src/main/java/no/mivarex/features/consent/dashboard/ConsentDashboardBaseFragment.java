/*
 * Gives a fragment a Dagger Hilt component. It wraps the host context and the layout inflater so
 * lookups reach that component, builds the component manager once under a lock, and injects the
 * fragment on its first attach. Both onAttach overloads call ensureComponentContext before inject,
 * so the wrapper exists before the component is used. getContext hands out the wrapper, not the
 * raw host context, and the default view-model factory is wrapped by Hilt's. Injection only works
 * when the concrete object is a ConsentDashboardFragment.
 */
package no.mivarex.features.consent.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import strings.StringLookup;

public abstract class ConsentDashboardBaseFragment extends BaseFragment2 implements GeneratedComponentManager {
    /**
     * Built once from the host context by ensureComponentContext and kept from then on.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the host context at the moment the wrapper is made. While it is true, getContext
     * keeps returning the stored wrapper even after the host context becomes null.
     */
    private boolean disableGetContext;

    /**
     * Volatile, so a manager published inside the lock is visible to threads that take the
     * unlocked first check.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injector runs, so a repeated onAttach call does not inject a second time.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see the component-aware wrapper instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two racing
        // threads from each creating one.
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
     * An overridable hook that getComponentManager calls at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The component must implement ConsentDashboardInjector and this object must be a
            // ConsentDashboardFragment; otherwise the checked casts throw ClassCastException.
            injected = true;
            ((ConsentDashboardInjector) generatedComponent()).injectFragment((ConsentDashboardFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the inherited one, which it receives as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before the first wrapper is built, disableGetContext is still false, so a fragment
        // without a host gets null here.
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
            // Unwraps the stored wrapper to the activity it was created for.
            Activity activityInWrappedContext = (Activity) FragmentComponentManager.findActivity(wrappedContext);
            shouldPass = (activityInWrappedContext == activity);
        }
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than the new one.
        Preconditions.checkState(shouldPass, StringLookup.get(2705));

        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Calls super first so the host context exists before the wrapper is built from it.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
