/*
 * Gives the profile account bottom sheet its Hilt component and performs its one-time injection.
 * Either onAttach overload builds the context wrapper through ensureContext and then runs inject,
 * which fetches the component from a FragmentComponentManager created on first demand and passes
 * it the concrete ProfileAccountListBottomSheetFragment via onAccountSelected. The context, layout
 * inflater and view model factory it exposes are wrapped, so work done inside the sheet reaches
 * that component.
 */
package no.mivarex.minbank.features.profile.profiledetails.profileaccounts;

import app.account.args.ProfileAccountSheetListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.dialog.DismissibleSheetFragment;

import no.mivarex.eufemia.library.Flow;

import strings.StringLookup;

public abstract class ProfileAccountsBase extends DismissibleSheetFragment implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    /**
     * True means getContext keeps serving the cached wrapper once the base context is gone; it is
     * never set without contextWrapper.
     */
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    ProfileAccountsBase(int layoutRes, Flow flow) {
        super(layoutRes, flow);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made on each call rather than reusing contextWrapper, and the inflater
        // is cloned into it so inflated views see the component.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that DefaultViewModelFactories
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails through checkState if a wrapper from an earlier attach belongs to a different
        // activity; with no wrapper yet, the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(5743));
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
    protected void inject() {
        // The flag flips before the component is called, so only the first attach injects; the
        // casts require a ProfileAccountSheetListener component and a
        // ProfileAccountListBottomSheetFragment instance, else ClassCastException.
        if (!injected) {
            injected = true;
            ProfileAccountSheetListener fragmentComponent = (ProfileAccountSheetListener) generatedComponent();
            ProfileAccountListBottomSheetFragment bottomSheetFragment = (ProfileAccountListBottomSheetFragment) UnsafeCasts.unsafeCast(this);
            fragmentComponent.onAccountSelected(bottomSheetFragment);
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Lazy, double-checked creation under componentLock; the field is volatile so the unlocked
        // first read sees a manager fully built by another thread.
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
}
