/*
 * Binds a BlockWrongAppFragment to its Hilt component when it attaches. Attaching builds one
 * context wrapper around the host context and then injects through the
 * BlockWrongAppFragmentInjector view of the component, which componentManager creates lazily.
 * getContext and onGetLayoutInflater return wrapped contexts, and view models come from a
 * Hilt-built factory around the Fragment default.
 */
package no.mivarex.minbank.features.blockwrongapp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BlockWrongAppFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created once from the host context and never cleared; onAttach(Activity) checks that it
     * still wraps the attaching activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Stays false until the wrapper is built, so until then getContext returns null while the host
     * context is null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    BlockWrongAppFragmentBase() {}

    /**
     * Runs its body only once; both values come from the host context seen on that first call.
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
        return inner.cloneInContext(FragmentComponentManager.createContextWrapper(inner, this));
    }

    /**
     * Double-checked locking on a volatile field: at most one manager is created even if threads
     * race here.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag is set before injecting, so calls from both onAttach(Activity) and onAttach(Context) inject only once.
        if (!this.injected) {
            // Throws ClassCastException if the component does not implement
            // BlockWrongAppFragmentInjector.
            this.injected = true;
            ((BlockWrongAppFragmentInjector) this.generatedComponent()).injectFragment((BlockWrongAppFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Without a host context, null is returned unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With the fix disabled, an earlier wrapper is still returned after super.getContext() becomes
        // null.
        this.initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to an activity other than the one its first wrapper was built
        // for fails here with the looked-up message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(
                this.contextWrapper) == activity,
                StringLookup.lookup(1689));
        this.initializeContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        // Fragment.onAttach(Context) itself calls onAttach(Activity) when the host has an
        // activity, so injection has usually already happened there and the next two calls do
        // nothing.
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }
}
