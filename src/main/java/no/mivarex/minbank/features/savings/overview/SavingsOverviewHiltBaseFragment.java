/*
 * Toolbar base screen that gives a SavingsOverviewFragment its injected dependencies. Attaching
 * builds a single ContextWrapper over the host context. It then casts the lazily created component
 * to SavingsOverviewFragmentInjector and injects the fragment once. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw ones.
 */
package no.mivarex.minbank.features.savings.overview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import no.mivarex.eufemia.library.Flow;

import app.flow.screens.BaseToolbarFragment;

public abstract class SavingsOverviewHiltBaseFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built on first use and kept for the life of the fragment; getContext returns this wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded along with the wrapper; it lets getContext return the wrapper even after the base
     * context is gone.
     */
    private boolean componentContextInjected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject and is flipped before the injector runs, so repeated attaches inject at most
     * once.
     */
    private boolean injected = false;

    SavingsOverviewHiltBaseFragment(int contentLayoutId, Flow flow) {
        // contentLayoutId and flow pass unchanged to BaseToolbarFragment.
        super(contentLayoutId, flow);
    }

    private void ensureContextWrapper() {
        // Only the first call builds anything, so both the wrapper and the flag reflect the
        // context present at that moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the library's fragment factory helper, handing it the inherited default
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Checks without the lock first and again under componentLock, so only one
        // FragmentComponentManager is created even with concurrent callers.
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
            SavingsOverviewFragmentInjector injector = (SavingsOverviewFragmentInjector) generatedComponent();
            // Throws ClassCastException unless this instance is a SavingsOverviewFragment.
            SavingsOverviewFragment fragment = (SavingsOverviewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag still false, as before the first attach, callers get
        // null instead of a wrapper.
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
                StringLookup.get(10070)
        );
        // Wrapper first, then injection, matching onAttach(Context).
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Same as onAttach(Activity) without the activity check.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
