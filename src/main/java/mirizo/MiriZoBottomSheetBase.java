/*
 * Hilt base for the MiriZo settings bottom sheet. It wraps the fragment's context and layout
 * inflater so that the fragment's component is visible through them, and it injects the fragment
 * once on attach. Both onAttach overloads build the context wrapper through ensureComponentContext
 * and then call injectIfNeeded. injectIfNeeded gets the component from the lazily created
 * FragmentComponentManager and casts it to MiriZoFragmentInjector. The wrapper, the injected flag
 * and the manager are per-fragment state; only the manager is guarded by a lock.
 */
package mirizo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.minbank.features.mirizo.settings.MiriZoBottomSheetFragment;

import app.flow.screens.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class MiriZoBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first non-null base context and never reset in this class; getContext
     * returns it in place of the raw context.
     */
    private ContextWrapper componentContext;
    private final Object componentLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds whether the getContext fix is disabled, as reported when the wrapper was first built;
     * getContext reads it to decide whether to keep returning the wrapper once the base context is
     * gone.
     */
    private boolean contextInjected;
    private boolean injected;

    private void ensureComponentContext() {
        // Runs once: later calls, including those from getContext after detach, reuse the first
        // wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable factory; componentManager calls it at most once per fragment.
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag is set before the injector runs, so a second onAttach does not inject again.
        // This only works if the generated component implements MiriZoFragmentInjector; otherwise
        // the cast throws.
        if (!this.injected) {
            this.injected = true;
            ((MiriZoFragmentInjector) generatedComponent()).injectFragment((MiriZoBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context means views inflated by this fragment get a
        // context that carries its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to Hilt's fragment factory, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, the super context is null and contextInjected is false, so this returns
        // null. After detach with contextInjected true, it returns the wrapper built earlier,
        // because ensureComponentContext does nothing once one exists.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(619));
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    public MiriZoBottomSheetBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under componentLock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
