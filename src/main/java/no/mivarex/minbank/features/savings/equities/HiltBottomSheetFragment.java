/*
 * Adds Hilt dependency injection to a bottom sheet dialog fragment. The first attach builds a
 * context wrapper tied to this fragment, and getContext and the layout inflater hand out wrapped
 * contexts, so lookups made through them reach this fragment's component. The component manager is
 * created lazily under a lock and backs generatedComponent, which member injection reads.
 */
package no.mivarex.minbank.features.savings.equities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

/**
 * Hilt base for a bottom sheet. It builds one context wrapper and injects members once into a
 * FilterSheetFragment.
 */
public abstract class HiltBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set from the Hilt flag when the wrapper is first built; while it is false, getContext
     * returns null whenever the base context is gone, as after detach.
     */
    private boolean contextChecked;
    private ContextWrapper contextWrapper;
    /**
     * volatile so that the unlocked first check in componentManager sees a fully published
     * instance created by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBottomSheetFragment() {}

    /**
     * Later calls keep the first wrapper and flag, so a reattached fragment keeps its old wrapper;
     * onAttach(Activity) checks for this case.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapped context, so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so that injected view models can be
        // created for this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, and after detach unless the flag is set; otherwise
        // the wrapper is built on demand.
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
        // On a reattach, the existing wrapper must belong to the same activity; otherwise
        // checkState throws IllegalStateException with a message from the table.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, StringLookup.get(1318));
        initializeContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectMembers();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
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
     * onAttach(Activity) and onAttach(Context) both call this; the flag keeps injection to a single run. The component must
     * implement EquitiesComponentInjector or the cast throws.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((EquitiesComponentInjector) generatedComponent()).inject((FilterSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
