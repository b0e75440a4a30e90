/*
 * Gives a plain AndroidX Fragment dependency injection through a lazily built
 * FragmentComponentManager. onAttach wraps the host context for this fragment, then casts the
 * component to BudgetTypeHistoryEntryPoint and injects the fragment once. componentManager,
 * generatedComponent and inject share one manager instance, guarded by componentLock. getContext,
 * the cloned layout inflater and the view-model factory expose component-aware objects, so views
 * and view models resolve through the fragment's own component.
 */
package no.mivarex.minbank.features.spending.budget.history.compose;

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

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt-generated base class for {@link BudgetTypeHistoryFragment}. */
public abstract class BudgetTypeHistoryFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set once together with componentContext. When true, getContext keeps returning the wrapper
     * after the host context becomes null.
     */
    private boolean disableGetContext;
    /**
     * Both onAttach overloads call inject; this flag lets the entry point run only the first time.
     */
    private boolean injected = false;

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Creates the wrapper and reads the flag only while componentContext is null, so both keep
     * their values from the first host context.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * volatile so the unlocked read in componentManager never sees a half-built manager; it is
     * assigned only under componentLock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    protected void inject() {
        if (!injected) {
            // Marked before calling the entry point, so a nested inject during injection returns
            // without injecting a second time.
            injected = true;
            ((BudgetTypeHistoryEntryPoint) generatedComponent()).inject(
                ((BudgetTypeHistoryFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    private ContextWrapper componentContext;

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once set, callers skip the lock; inside it, the repeated null
        // test stops a second manager being created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    BudgetTypeHistoryFragmentBase() {
        super();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflator = super.onGetLayoutInflater(savedInstanceState);

        // Cloning with a component-aware wrapper lets views inflated for this fragment resolve
        // dependencies from its component.
        return layoutInflator.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflator, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Hands out the component-aware context once the fragment has a host.
    @Override
    public Context getContext() {
        // No host and disableGetContext false yields null. Otherwise the wrapper is created if
        // missing and then returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    // The fragment must stay with the activity its context was first created for.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper created for one activity must not follow the fragment to another. checkState
        // throws with a StringLookup message if the activities differ.
        Preconditions.checkState(
            componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity, StringLookup.get(1131));
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
