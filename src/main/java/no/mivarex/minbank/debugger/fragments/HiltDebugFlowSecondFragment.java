/*
 * Abstract toolbar fragment base that gives its FeatureTogglesFragment subclass Hilt field
 * injection. Each attach creates the wrapped context once through FragmentComponentManager and
 * then injects through the component cast to DebugFlowFragmentInjector; attaching through an
 * Activity also checks that the activity behind the stored wrapper has not changed. getContext and
 * the layout inflater use the wrapped context. The component manager comes from componentManager,
 * which builds it lazily under a lock.
 */
package no.mivarex.minbank.debugger.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseToolbarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import strings.StringLookup;

public abstract class HiltDebugFlowSecondFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once, on the first call to initializeContext, and kept for the fragment's lifetime.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * false until initializeContext reads Hilt's flag, so getContext returns null whenever there
     * is no base context and no wrapper has been made yet.
     */
    private boolean disableGetContext;
    private boolean injected;

    /**
     * The arguments pass unchanged to BaseToolbarFragment. Being package-private, the constructor
     * limits subclasses to this package.
     */
    HiltDebugFlowSecondFragment(int layoutId, Flow flow) {
        super(layoutId, flow);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initializeContext() {
        // The null test makes this idempotent, so the first attach's context fixes both the
        // wrapper and the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A clone over the context from FragmentComponentManager.createContextWrapper is returned instead of the
        // superclass inflater.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories receives the superclass factory, and its result is
        // returned as the default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The volatile field is read once without the lock, then again inside it, so at most one
        // manager is created even under concurrent calls.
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
            // The flag is set before the component call, so a throwing call is not repeated later.
            // A component that does not implement DebugFlowFragmentInjector, or an instance that
            // is not a FeatureTogglesFragment, makes the cast throw ClassCastException.
            this.injected = true;

            ((DebugFlowFragmentInjector) generatedComponent()).injectFlowDetail((FeatureTogglesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // If the fragment has never been attached, super.getContext() is null and the flag is
        // still false, so null is returned. Once Hilt's flag is set, a detached fragment still
        // returns its stored wrapper.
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
        // The check passes when no wrapper exists yet or when FragmentComponentManager.findActivity gives
        // back this very activity.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        String message = StringLookup.lookup(13355);

        // checkState throws IllegalStateException with the looked-up message when the activity
        // differs from the one behind the stored wrapper.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, message);
        this.initializeContext();
        // Injection runs from both onAttach(Activity) and onAttach(Context), and the injected flag keeps it to one call.
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }
}
