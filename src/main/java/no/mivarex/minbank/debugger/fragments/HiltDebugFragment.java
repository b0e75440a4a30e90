/*
 * Abstract plain Fragment base that gives its SSOConfigFragment subclass Hilt field injection. On
 * attach it builds a wrapped context once through FragmentComponentManager and injects once
 * through the component cast to SSOConfigFragmentInjector. When attached through an Activity, it
 * also checks that the activity matches the one behind the stored wrapper. getContext and
 * onGetLayoutInflater return that wrapped context, and the component manager is created lazily
 * under a lock.
 */
package no.mivarex.minbank.debugger.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class HiltDebugFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set on the first attach and then kept, so every later attach reuses this wrapper.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * false until initializeContext reads Hilt's flag; while false, getContext returns null if
     * there is no base context.
     */
    private boolean disableGetContext;
    private boolean injected;

    /**
     * Package-private and without arguments, so subclasses must be in this package.
     */
    HiltDebugFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initializeContext() {
        // Returns early once the wrapper exists, so later attaches change neither the wrapper nor
        // the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone over the context from FragmentComponentManager.createContextWrapper, not
        // the superclass one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: with the field volatile, the unlocked read is the fast path, and
        // the locked recheck keeps creation to a single manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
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

    // Field injection runs only once per instance
    protected void inject() {
        if (!this.injected) {
            // The flag is set before injection, so a throwing injection is not attempted again.
            this.injected = true;

            // The component must implement SSOConfigFragmentInjector and this must be an
            // SSOConfigFragment, or a cast throws ClassCastException.
            SSOConfigFragmentInjector injector = (SSOConfigFragmentInjector) generatedComponent();
            injector.injectSsoConfig((SSOConfigFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories is given the superclass factory, and its result becomes
        // the default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // An unattached fragment returns null here, since the flag is still false. With Hilt's
        // flag set, a detached fragment keeps returning the stored wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        boolean sameActivity;
        // A missing wrapper counts as a match. Otherwise FragmentComponentManager.findActivity must return
        // this same activity.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        String message = StringLookup.lookup(13363);

        // checkState throws IllegalStateException with the looked-up message when the activity
        // found from the stored wrapper is a different one.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, message);
        this.initializeContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }
}
