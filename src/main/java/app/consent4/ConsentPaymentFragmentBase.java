package app.consent4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.injection2.PaymentFlowFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.minbank.features.consent.ConsentPaymentFragment;

import strings.StringLookup;

/**
 * Supplies a component-aware context and injects the fragment once, on whichever attach callback
 * arrives first.
 */
public abstract class ConsentPaymentFragmentBase extends PaymentFlowFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean contextAvailable;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper is built once. Later attaches keep the first wrapper even if the base
        // context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager componentManager() {
        // componentManager is volatile so the unlocked first read sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager used by {@link #componentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapped context rather than the plain one.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Returns the wrapped context, or null when there is no base context and the wrapper is not to be used.
     */
    @Override
    public Context getContext() {
        // Returns null only when there is no base context and contextAvailable is false. Otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Make sure that the fragment is attached to the same activity as its wrapped context
        ContextWrapper wrapper = componentContext;
        // This check runs before initializeComponentContext, so it compares against a wrapper from
        // an earlier attach. On the first attach the wrapper is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                StringLookup.get(9229));
        initializeComponentContext();
        // Both onAttach(Activity) and onAttach(Context) call this; the injected flag keeps injection to a single run across both
        // paths.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Setting the flag first keeps the injection to a single run.
            injected = true;
            ((ConsentPaymentFragmentInjector) generatedComponent()).inject((ConsentPaymentFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
