package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Wires the fragment into Hilt by wrapping its context, creating the component manager lazily and
 * injecting at most once.
 */
abstract public class InjectableFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper = null;

    private boolean injectionAllowed;

    private boolean injected = false;

    /**
     * Runs only once, so later calls keep the first wrapper and the first injectionAllowed value,
     * even if super.getContext() changes.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Clones the inflater onto the Hilt wrapper, so views inflated here get that wrapper as their
     * context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: volatile publishes the manager built under componentLock, and the
     * inner null check stops a second thread from building another.
     */
    public final FragmentComponentManager componentManager() {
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

    /**
     * The flag is set before inject, so the second of onAttach(Activity) and onAttach(Context) does not inject again. The cast
     * throws if the generated component is not a SwapAgreementDetailsComponent.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            final SwapAgreementDetailsComponent component = (SwapAgreementDetailsComponent) generatedComponent();
            final SwapAgreementDetailsFragment fragment = UnsafeCasts.unsafeCast(this);
            component.inject(fragment);
        }
    }

    /** See {@link BaseFragment2#getDefaultViewModelProviderFactory()}. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null only while super.getContext() is null and no Hilt context has been recorded; otherwise
     * it returns the wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !injectionAllowed) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the activity now attaching, and this is checked
        // before any injection.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                StringLookup.get(8160));
        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as onAttach(Activity): the wrapper first, then injection.
        ensureContext();
        injectFragment();
    }
}
