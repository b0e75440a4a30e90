/*
 * Lets Hilt supply dependencies to the loan conditions fragment. It wraps the fragment's context
 * and layout inflater in Hilt context wrappers and creates a component manager lazily. On attach,
 * it casts the component from generatedComponent() to VehicleLoanConditionsInjector and injects
 * the fragment. View models come from Hilt's fragment factory layered over the default one. Each
 * attach path creates the context wrapper before injecting.
 */
package no.mivarex.minbank.features.vehicle.conditions;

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
 * Hilt base for {@link VehicleLoanConditionsFragment}: wraps the context and injects the fragment once when it is attached.
 */
public abstract class VehicleLoanConditionsBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the Hilt flag when the wrapper is made. getContext uses it to decide whether to
     * keep returning the wrapper after the base context is gone.
     */
    private boolean hasUnwrappedContext;
    /**
     * Set before inject runs, so a second or reentrant onAttach call skips injection.
     */
    private boolean injected;

    VehicleLoanConditionsBaseFragment() {
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasUnwrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater in a wrapped context gives views inflated for this fragment the
        // same Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * manager, and the lock stops two threads from each creating one.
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
            ((VehicleLoanConditionsInjector) generatedComponent()).inject((VehicleLoanConditionsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when the fragment has no base context and the flag was not set.
        // Otherwise it returns the wrapper, creating it first if needed.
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
        // Throws if a wrapper already exists but belongs to a different activity, so one wrapper
        // is never reused across hosts.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(9794));
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach(Activity) and onAttach(Context) end in injectOnce; whichever runs first injects, and the other does
        // nothing.
        injectOnce();
    }
}
