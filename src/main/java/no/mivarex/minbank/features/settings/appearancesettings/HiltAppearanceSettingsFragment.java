/*
 * Gives a plain Fragment the dependency injection hooks it needs: on attach it wraps the host
 * context in a component-aware wrapper and injects the concrete AppearanceSettingsFragment once. A
 * single lazily created FragmentComponentManager supplies the component to injection,
 * generatedComponent and the wrapper. Inflation, getContext and the default ViewModel factory all
 * go through that component.
 */
package no.mivarex.minbank.features.settings.appearancesettings;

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
 * Base for AppearanceSettingsFragment. injectIfNeeded casts UnsafeCasts.unsafeCast(this) to that class and the
 * component to AppearanceSettingsInjector; a mismatch throws.
 */
public abstract class HiltAppearanceSettingsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injection; it is flipped before the call, so it stays true even if injection throws.
     */
    private boolean injected = false;

    /**
     * Package-private no-arg constructor, so subclasses must live in this package.
     */
    HiltAppearanceSettingsFragment() {
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built from super.getContext() to avoid recursing through the overridden getContext.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated here receive the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The first null check avoids locking on every call; the second, under the lock, keeps
        // racing threads from building two managers.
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
     * Invoked once per fragment under componentManagerLock; a subclass may override it to
     * substitute a manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((AppearanceSettingsInjector) generatedComponent()).injectFragment((AppearanceSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null before the first attach, because disableGetContext is still false then; after a
        // detach the stale wrapper is returned only when disableGetContext is true.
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
        // A wrapper left from an earlier attach must point at this same activity, or the state
        // check throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(9677));
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }
}
