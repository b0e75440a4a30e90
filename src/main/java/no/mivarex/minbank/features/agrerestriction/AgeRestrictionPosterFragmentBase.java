package no.mivarex.minbank.features.agrerestriction;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseToolbarFragment;

import agerestriction.AgeRestrictionPosterListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for AgeRestrictionPosterFragment that gives it a Hilt component and injects it once,
 * through either onAttach(Activity) or onAttach(Context).
 */
public abstract class AgeRestrictionPosterFragmentBase extends BaseToolbarFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    AgeRestrictionPosterFragmentBase(final int contentLayoutId, final Flow flow) {
        super(contentLayoutId, flow);
    }

    /**
     * Creates the wrapper and reads the flag only on the first call. Later calls leave both
     * unchanged, even if super.getContext() has changed.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around this fragment, so inflated views resolve
        // the fragment's component.
        return inner.cloneInContext(FragmentComponentManager.createContextWrapper(inner, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on a volatile field: only one manager is ever created, and reads
     * after the first skip the lock.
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

    protected void inject() {
        // Setting the flag first makes later calls from onAttach(Activity) or onAttach(Context) do nothing.
        if (!this.injected) {
            this.injected = true;
            ((AgeRestrictionPosterListener) this.generatedComponent()).bind((AgeRestrictionPosterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context, null is returned unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // If the fix is disabled and a wrapper already exists, it is still returned when super.getContext()
        // is null.
        this.initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier call must belong to this same activity. The check sits
        // before initializeContext on purpose.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(
                this.contextWrapper) == activity,
                StringLookup.lookup(14387));
        this.initializeContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }
}
