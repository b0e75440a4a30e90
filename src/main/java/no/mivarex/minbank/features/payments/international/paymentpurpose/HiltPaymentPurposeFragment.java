/*
 * Base class for PaymentPurposeFragment that attaches a Hilt component context and injects the
 * fragment. On attach, the superclass runs first, then ensureComponentContext wraps the host
 * context once, then inject casts the generated component to PaymentPurposeFragmentInjector and
 * passes itself in. getContext and the cloned layout inflater both expose the same wrapper. A
 * lazily created component manager, guarded by a private lock, backs generatedComponent.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.BaseFragment2;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of {@link PaymentPurposeFragment}: wraps its context and injects it when attached.
 */
public abstract class HiltPaymentPurposeFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Monitor used only by componentManager(), kept private so nothing else can lock on it.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that the double-checked read outside the lock sees a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private android.content.ContextWrapper componentContext;

    /**
     * Result of the Hilt flag lookup; getContext uses it when the fragment is no longer attached.
     */
    private boolean contextFixNeeded;

    /**
     * Flipped to true before injection, so the injector is called at most once per instance, even
     * if that call throws.
     */
    private boolean injected = false;

    /**
     * Creates the wrapper just once. It is called after super.onAttach, so super.getContext() is
     * the attached host at that point.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wraps the inflater's context with the fragment component, so inflated views can be injected
     * from it.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterInner = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterInner
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterInner, this));
    }

    /**
     * Returns the generated component of the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // A second null test under the lock stops two threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager =
                            createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return
                new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment, at most once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((
                            PaymentPurposeFragmentInjector)
                            this.generatedComponent())
                    .injectPaymentPurposeFragment((
                            PaymentPurposeFragment)
                            UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the superclass factory in Hilt's fragment factory, which supplies injected view models
     * and defers to the wrapped one otherwise.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
                DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no attached context and the flag unset, this returns null rather than the cached
        // wrapper.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already created component context has to belong to this activity.
        android.content.ContextWrapper componentContext = this.componentContext;
        // Rejects reattaching to a different activity while a wrapper for the old one is cached;
        // the message comes from StringLookup.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                StringLookup.get(3538));
        ensureComponentContext();
        inject();
    }

    /**
     * Mirrors the Activity overload; whichever runs second finds the wrapper present and the
     * injected flag already set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
