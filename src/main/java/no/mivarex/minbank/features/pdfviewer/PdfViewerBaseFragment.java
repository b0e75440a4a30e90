/*
 * Hilt base for PdfViewerFragment: it wraps the host context in a component-aware ContextWrapper,
 * lazily builds a FragmentComponentManager and injects the fragment through PdfViewerInjector.
 * Both onAttach overloads call initComponentContext and then injectOnce, so the wrapper exists
 * before injection runs. After that, getContext, the layout inflater and the view-model factory
 * all work through the same component. The instance must really be a PdfViewerFragment, because
 * injectOnce casts it to one.
 */
package no.mivarex.minbank.features.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PdfViewerBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first attached context and then reused; getContext hands this out
     * instead of the raw host context.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Holds the result of isFragmentGetContextFixDisabled, which getContext reads once the host
     * context has become null.
     */
    private boolean injected;
    /**
     * Guards injectOnce so injection happens at most once per instance, although both attach
     * overloads call it.
     */
    private boolean injectionDone = false;

    PdfViewerBaseFragment() {}

    private void initComponentContext() {
        if (contextWrapper == null) {
            // Only a call that finds the wrapper null builds it, and injected is set in the same
            // step, so injected stays false until a wrapper exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle saved) {
        final LayoutInflater inflater = super.onGetLayoutInflater(saved);
        // Clones the inflater around a context wrapped for this fragment, so views inflated
        // through it see the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Get the manager for the generated component in this fragment.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check under componentLock stops two first callers from each creating one.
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
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injectionDone) {
            // Set before injecting, so an injection that throws is not tried again on a later
            // attach.
            injectionDone = true;
            // The generated component must implement PdfViewerInjector and this object must be a
            // PdfViewerFragment, otherwise these casts throw ClassCastException.
            PdfViewerInjector injector = (PdfViewerInjector) generatedComponent();
            injector.injectFragment((PdfViewerFragment) UnsafeCasts.unsafeCast(this));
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
        // With no host context this returns null unless injected is true; in that case a wrapper
        // was built earlier and is returned, so a detached fragment still yields its old context.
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
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(13657));
        // On a first attach this builds the wrapper from the new host; on later attaches it keeps
        // the wrapper that was just checked.
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }
}
