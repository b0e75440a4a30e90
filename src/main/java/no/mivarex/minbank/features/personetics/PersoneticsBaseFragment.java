/*
 * Hilt base for TeaserOverviewFragment, built on StandardFlowScreen with a layout resource given
 * at construction. It wraps the host context in a component-aware ContextWrapper, lazily creates a
 * FragmentComponentManager and injects through TeaserOverviewComponent.inject. Each attach runs
 * initComponentContext and then injectOnce, so the wrapper is ready before injection, and
 * getContext, inflation and view-model creation share that one component. The instance must really
 * be a TeaserOverviewFragment, because the injection step casts it to one.
 */
package no.mivarex.minbank.features.personetics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import overview.teaser.TeaserOverviewComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PersoneticsBaseFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected;
    private boolean injectionDone = false;

    /**
     * Passes the layout resource straight to StandardFlowScreen.
     */
    PersoneticsBaseFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Lazy and one-time: a non-null wrapper is never rebuilt, even if the host context changes.
     */
    private void initComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded only when the wrapper is built, so it keeps its default false until the
            // first successful initialisation.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle saved) {
        final LayoutInflater inflater = super.onGetLayoutInflater(saved);
        // The cloned inflater carries a context wrapped for this fragment, so inflated views
        // resolve against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Get the manager for the generated component in this fragment.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile field lets later callers skip the lock, and the re-check under
        // componentLock makes sure only one manager is ever stored.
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
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses can override this to supply a different manager; componentManager calls it at
        // most once.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injectionDone) {
            // Flagged before the injection call, so an injection that throws is not retried on a
            // later attach.
            injectionDone = true;
            // The generated component must implement TeaserOverviewComponent and this object must
            // be a TeaserOverviewFragment, otherwise the casts throw ClassCastException.
            TeaserOverviewComponent injector = (TeaserOverviewComponent) generatedComponent();
            injector.inject((TeaserOverviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, which still serves the view models that
        // Hilt does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // When the host context is gone, this returns null while injected is false; when injected
        // is true, the wrapper built earlier is handed back.
        if (super.getContext() == null) {
            if (!injected) {
                return null;
            }
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapped context must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(8417));
        // Builds the wrapper on the first attach; later attaches keep the one that the check above
        // tied to this activity.
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both onAttach overloads reach injectOnce, and its flag keeps the injection to the first
        // call.
        injectOnce();
    }
}
