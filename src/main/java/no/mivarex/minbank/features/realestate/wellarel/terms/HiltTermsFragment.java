/*
 * Base for the terms fragment that routes context, layout inflation and ViewModel factories
 * through Hilt and injects members into WellaRelTermsFragment on attach. The fragment component
 * manager is created lazily on first request, and each onAttach overload prepares the wrapped
 * context before injecting.
 */
package no.mivarex.minbank.features.realestate.wellarel.terms;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

/**
 * Injection casts to TermsFragmentInjector and WellaRelTermsFragment, so both types must
 * match at attach time or a ClassCastException follows.
 */
public abstract class HiltTermsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * True only if FragmentGetContextFix is disabled for the context seen when the wrapper was
     * built; it decides whether getContext may still answer after the base context is gone.
     */
    private boolean hasBaseContext;
    /**
     * Read without the lock on the fast path, so it is volatile to make a manager set under the
     * lock visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    HiltTermsFragment() {}

    /**
     * Built once and kept across attaches. onAttach(Activity) compares a kept wrapper with the new activity.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflation goes through a clone bound to the context from FragmentComponentManager.createContextWrapper, not through the base
        // inflater directly.
        LayoutInflater baseLayoutIInflater = super.onGetLayoutInflater(savedInstanceState);
        Context inflaterContext = FragmentComponentManager.createContextWrapper(baseLayoutIInflater, this);
        return baseLayoutIInflater.cloneInContext(inflaterContext);
    }

    public final FragmentComponentManager componentManager() {
        // Checked once outside the lock and again inside it, so concurrent first calls create
        // exactly one manager.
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
     * Overridable factory, reached from componentManager() only while no manager exists yet.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Members are injected only once, on the first attach.
    protected void injectIfNecessary() {
        if (!injected) {
            // Set before calling the injector, so a re-entrant call during injection finds it true
            // and returns.
            injected = true;
            ((TermsFragmentInjector) generatedComponent()).injectTermsFragment((WellaRelTermsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment factory built around the superclass default rather than the
        // default itself.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Example: called before any attach, super.getContext() is null and hasBaseContext is
        // still false, so null comes back without building a wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails only when a wrapper already exists and FragmentComponentManager.findActivity on it
        // gives a different activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper
                ) == activity,
                StringLookup.get(10615)
        );
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNecessary();
    }
}
