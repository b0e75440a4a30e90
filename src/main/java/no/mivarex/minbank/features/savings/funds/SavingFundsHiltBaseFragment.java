/*
 * Gives a SavingFundsFragment its Dagger Hilt dependencies. On attach it builds one ContextWrapper
 * around the host context. It then casts the component from its lazily created
 * FragmentComponentManager to SavingFundsFragmentInjector and injects the fragment once. From then
 * on, getContext and the layout inflater hand out wrapped contexts rather than raw ones. The
 * wrapper, the component manager and the injected flag all last as long as the fragment instance.
 */
package no.mivarex.minbank.features.savings.funds;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import app.flow.screens.StandardFlowScreen;

public abstract class SavingFundsHiltBaseFragment extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created once and returned by getContext in place of the raw base context.
     */
    private ContextWrapper contextWrapper;
    private boolean componentContextInjected;
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so a second attach never injects again.
     */
    private boolean injected = false;

    SavingFundsHiltBaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Only the first call does anything. Later calls keep the first wrapper and the flag computed
     * with it, even if super.getContext() has changed since.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper built from the inflater and this fragment, so views
        // inflated through it get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the field is null, and the second
        // check keeps createComponentManager to one call even when threads race.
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

    protected void inject() {
        if (!injected) {
            injected = true;
            SavingFundsFragmentInjector injector = (SavingFundsFragmentInjector) generatedComponent();
            // The cast throws ClassCastException unless this instance is a SavingFundsFragment, so
            // only that subclass can be injected here.
            SavingFundsFragment fragment = (SavingFundsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // A null base context gives null unless the flag read at wrapper creation is true; in that
        // case the earlier wrapper is still returned, for example after detach.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the activity being attached to
        boolean matches = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(
                matches,
                StringLookup.get(162)
        );
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Same steps as onAttach(Activity), without the activity match check.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
