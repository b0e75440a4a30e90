package no.mivarex.minbank.features.recipients.internationalindependentflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.BaseFragment2;

import strings.StringLookup;

public abstract class HiltInternationalRecipientFragmentBase extends BaseFragment2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * The ContextWrapper created around this fragment's context.
     */
    private ContextWrapper contextWrapper;

    /**
     * When set, {@link #getContext()} returns the wrapper even while the base context is null.
     */
    private boolean contextAvailable;

    /**
     * The lock for the component.
     */
    private final Object componentLock = new Object();

    /**
     * Cached component manager for this fragment. Access from {@link #componentManager()}.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Whether this fragment has already been injected.
     */
    private boolean injected = false;

    /**
     * Ensure the context is available.
     */
    private void ensureContext() {
        // Builds the wrapper only once. Later calls keep the first wrapper and the first value of
        // contextAvailable.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns an inflater whose context is a Hilt wrapper tied to this fragment, so views inflated
     * through it get that wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Get the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * @return a component manager built from the {@link #createComponentManager()} method.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock makes createComponentManager run at most once.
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
     * Creates the component manager. This can be overridden to return a different
     * implementation.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Inject the base
     */
    protected void inject() {
        // Both onAttach(Activity) and onAttach(Context) call this. The flag makes the injection happen only once, however often
        // they run.
        if (!injected) {
            injected = true;
            IndependentInternationalRecipientFragmentInjector injector
                    = (IndependentInternationalRecipientFragmentInjector) generatedComponent();
            // The component must implement the injector interface and this object must be an
            // IndependentInternationalRecipientFragment, or a cast throws ClassCastException.
            IndependentInternationalRecipientFragment fragment = (IndependentInternationalRecipientFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context, unless an earlier ensureContext set
        // contextAvailable.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext, which would leave the field non-null and remove the
        // first-attach case. The condition holds when no wrapper exists yet or the existing one
        // resolves to this same activity.
        ContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(5699));
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
