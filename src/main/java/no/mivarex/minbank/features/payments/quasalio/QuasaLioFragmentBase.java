/*
 * Hilt base for QuasaLioFragment, a FormsFlowPage. It lazily creates a FragmentComponentManager
 * and wraps the host context on the first attach. It then injects the subclass once, through the
 * component cast to QuasaLioInjector. Afterwards getContext and onGetLayoutInflater serve the
 * wrapped context, and the view model factory is wrapped by DefaultViewModelFactories.
 */
package no.mivarex.minbank.features.payments.quasalio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.FormsFlowPage;

import app.quasalio.QuasaLioInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class QuasaLioFragmentBase extends FormsFlowPage implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the unlocked read in componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Null until first built, then reused on every later call and attach.
     */
    private ContextWrapper componentContext;
    /**
     * Lets getContext keep handing out the wrapper once the host context is null, when the fix
     * flag reports disabled.
     */
    private boolean useSuperContext;
    private boolean injected = false;

    /**
     * Forwards layout to FormsFlowPage; Hilt state is set up later, on attach.
     */
    QuasaLioFragmentBase(int layout) {
        super(layout);
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a fragment-wrapped context, so inflation resolves through this
        // fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The inner null check, taken under the lock, lets only one caller create the manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    // Injects this fragment's members only on the first attach.
    protected void injectOnce() {
        if (!injected) {
            // Flag goes up before inject, so double attach callbacks or a thrown injection never
            // re-inject.
            injected = true;
            ((QuasaLioInjector) generatedComponent()).inject((QuasaLioFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: a detached fragment with the flag false gets null; with the flag true it gets
        // the wrapper from the earlier attach.
        if (super.getContext() == null && !useSuperContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Reattaching to a different activity than the wrapper's own fails with the looked-up
        // message.
        Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                StringLookup.lookup(4102));
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads can run; only the first call does the work.
        ensureContext();
        injectOnce();
    }
}
