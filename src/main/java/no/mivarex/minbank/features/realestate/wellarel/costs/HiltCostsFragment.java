/*
 * Hilt base fragment that gives its subclass a component-backed context and layout inflater and
 * builds the fragment component manager lazily under a lock. Each onAttach overload makes sure the
 * wrapped context exists and then injects members. getContext hands out the wrapper rather than
 * the raw context, and ViewModels get their default factory through Hilt's fragment factory.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs;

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
 * Injection casts to CostsFragmentInjector and WellaRelCostsFragment, so both types must
 * match at attach time or a ClassCastException follows.
 */
public abstract class HiltCostsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while false, getContext returns
     * null once the fragment has no base context.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so the unlocked first check in componentManager() sees a manager fully published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    HiltCostsFragment() {}

    /**
     * The wrapper is built once and kept for later attaches. onAttach(Activity) checks a kept wrapper against the
     * new activity.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views are inflated through a clone bound to the context from FragmentComponentManager.createContextWrapper, not through the base
        // inflater as given.
        LayoutInflater baseLayoutIInflater = super.onGetLayoutInflater(savedInstanceState);
        Context inflaterContext = FragmentComponentManager.createContextWrapper(baseLayoutIInflater, this);
        return baseLayoutIInflater.cloneInContext(inflaterContext);
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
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
        return componentManager().generatedComponent();
    }

    // Members are injected only once, on the first attach.
    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested call during injection does not
            // inject a second time.
            injected = true;
            ((CostsFragmentInjector) generatedComponent()).injectCostsFragment((WellaRelCostsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before the first attach both conditions hold and null is returned; after a detach, a
        // true hasBaseContext keeps handing out the kept wrapper.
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
        // Passes whenever no wrapper exists yet; a later attach to a different activity than the
        // kept wrapper's throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(3208));
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload but without the activity check;
        // ensureComponentContext and injectIfNecessary both do nothing on a repeat call.
        ensureComponentContext();
        injectIfNecessary();
    }

}
