/*
 * Plugs a plain androidx Fragment into Hilt injection for BudgetOverviewFragment. On attach it
 * wraps the host context once and injects once through the component of a lazily built
 * FragmentComponentManager. getContext, the inflater and the default ViewModel factory then hand
 * out that wrapper or a Hilt-aware factory. Injection casts this to BudgetOverviewFragment, so
 * only that type can extend it.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class BudgetOverviewBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Wraps the base context for this fragment; created once and never re-assigned.
    private ContextWrapper componentContext;

    // Cached result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; when set, getContext() returns the wrapper
    // even without a base context.
    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private no-argument constructor, so only subclasses in this package are possible.
     */
    BudgetOverviewBaseFragment() {}

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The volatile field lets readers skip the lock once a manager is set; the second check inside
     * the lock stops two threads from creating two managers.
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Setting the flag first makes a repeat attach a no-op and means an injection that
            // throws is not retried.
            injected = true;
            ((BudgetOverviewInjector) generatedComponent()).injectFragment((BudgetOverviewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Until a wrapper has been built, disableGetContext stays false, so a fragment that has no
        // base context returns null here.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException if a wrapper from an earlier attach points at a different
        // activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                StringLookup.get(10604));
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
