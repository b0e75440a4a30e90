/*
 * Connects a toolbar screen to a fragment-scoped dependency component: on attach it wraps the host
 * context and injects the concrete subclass once. One lazily built FragmentComponentManager backs
 * generatedComponent, injection and the wrapped context. getContext and onGetLayoutInflater hand
 * out the wrapper, and getDefaultViewModelProviderFactory routes ViewModel creation through the
 * component.
 */
package no.mivarex.minbank.features.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import app.flow.screens.BaseToolbarFragment;

import settings.inject.SettingsMembersInjector;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SettingsFragment. injectIfNeeded casts UnsafeCasts.unsafeCast(this) to SettingsFragment and the
 * component to SettingsMembersInjector; a mismatch throws ClassCastException.
 */
public abstract class HiltSettingsFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null until ensureComponentContext runs, and never reset afterward, so it outlives a detach.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so neither a repeat onAttach nor a failed injection injects
     * twice.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltSettingsFragment(int contentLayoutId, Flow flow) {
        super(contentLayoutId, flow);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext(), because this.getContext() would call back into this method
            // while componentContext is null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as the fallback delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking; volatile on the field makes the unlocked read see a fully built
        // manager.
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

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((SettingsMembersInjector) generatedComponent()).injectSettings((SettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // disableGetContext is false until the first attach, so an unattached fragment returns
        // null; after detach it returns null unless disableGetContext is true, and then the old
        // wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach because the wrapper is still null; fails if this instance,
        // already wrapped, is attached to another activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(2799));
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // When the host is an activity, androidx runs onAttach(Activity) inside super.onAttach, so
        // these calls usually find everything already done.
        injectIfNeeded();
    }
}
