/*
 * Connects a toolbar fragment built on BaseToolbarFragment to Hilt injection. On attach it wraps
 * the base context in one wrapper bound to this fragment. It then injects once through the
 * component of a lazily created FragmentComponentManager, casting this to ThirdPartyFragment, so
 * any subclass must be one. After that, getContext, the layout inflater and the default ViewModel
 * factory hand out that wrapper or a Hilt-aware factory.
 */
package no.mivarex.minbank.features.settings.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseToolbarFragment;

import app.ui.divider.ThirdPartyFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ThirdPartyBaseFragment extends BaseToolbarFragment implements GeneratedComponentManagerHolder {

    // Wraps the base context for this fragment; created once and never re-assigned.
    private ContextWrapper componentContext;

    // Cached result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; when set, getContext() returns the wrapper
    // even without a base context.
    private boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the layout id and Flow go
     * unchanged to BaseToolbarFragment.
     */
    ThirdPartyBaseFragment(int layoutResId, Flow flow) {
        super(layoutResId, flow);
    }

    /**
     * Called on each attach and each getContext, but builds the wrapper and reads the flag only
     * while no wrapper exists yet.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated through it see the
        // fragment-bound context instead of the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile read skips the lock once a manager exists, and the
     * second null check inside the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the call, so a repeat attach does nothing, and an injection
            // that throws is not tried again.
            injected = true;
            ((ThirdPartyFragmentInjector) generatedComponent()).injectFragment((ThirdPartyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so with no base context this returns
        // null rather than building a wrapper over a null context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                StringLookup.get(4510));
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
