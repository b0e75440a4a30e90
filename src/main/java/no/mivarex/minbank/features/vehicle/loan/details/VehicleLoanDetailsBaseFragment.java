/*
 * Lets Hilt inject the loan details fragment. The fragment's context and inflater are wrapped for
 * Hilt, and a component manager is built on first use. Attaching casts the component from
 * generatedComponent() to VehicleLoanDetailsInjector and injects the fragment. View models are
 * created through Hilt's fragment factory on top of the default factory. Each attach path builds
 * the context wrapper before injecting, because injection and later getContext calls rely on it.
 */
package no.mivarex.minbank.features.vehicle.loan.details;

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
 * Hilt base for {@link VehicleLoanDetailsFragment}: wraps the context and injects the fragment once when it is attached.
 */
public abstract class VehicleLoanDetailsBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean hasUnwrappedContext;
    /**
     * Flipped to true before injection, so any later onAttach, or a call made during injection,
     * does nothing.
     */
    private boolean injected;

    VehicleLoanDetailsBaseFragment() {
    }

    /**
     * Builds the wrapper at most once; later calls keep the first wrapper and the flag read
     * alongside it.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasUnwrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The null check outside the lock skips locking once the manager exists. The check inside the
     * lock stops a second thread from replacing it.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; componentManager calls it at most
     * once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((VehicleLoanDetailsInjector) generatedComponent()).inject((VehicleLoanDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no base context, this returns null unless the flag is set. If the flag is set, it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.hasUnwrappedContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when an existing wrapper was made for another activity; a first attach, with no
        // wrapper yet, always passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(10767));
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach(Activity) and onAttach(Context) end in injectOnce; only the first of them to run injects.
        injectOnce();
    }
}
