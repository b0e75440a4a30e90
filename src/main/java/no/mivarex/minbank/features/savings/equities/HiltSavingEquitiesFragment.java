/*
 * Adds Hilt injection to the saving equities screen, built on StandardFlowScreen with a layout id.
 * Attaching sets up one context wrapper and then injects members a single time. getContext and the
 * layout inflater return contexts wrapped around this fragment. A lazily built component manager
 * supplies the component that the injection uses.
 */
package no.mivarex.minbank.features.savings.equities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class HiltSavingEquitiesFragment extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Hilt flag read when the wrapper is first built; while it is false, getContext returns null
     * once the base context is gone.
     */
    private boolean contextChecked;
    private ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked read in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * layoutId goes straight to StandardFlowScreen; the package-private constructor means only
     * classes in this package can extend this one.
     */
    HiltSavingEquitiesFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeContext() {
        // The wrapper and the flag are computed once, and repeated attaches reuse them.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment, so they can reach its
        // component.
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
        // The lock is taken only while no manager exists; the second check prevents two managers
        // being built by racing threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Guarded by the flag because both onAttach(Activity) and onAttach(Context) reach this. The component must implement
     * FragmentInjector.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((SavingEquitiesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, and after detach unless the flag is set; otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach to a different activity than the one the wrapper was built for fails
        // checkState with IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, StringLookup.get(1293));
        initializeContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        // The Context path has no same-activity check; it only builds the wrapper and injects.
        super.onAttach(context);
        initializeContext();
        injectMembers();
    }
}
