/*
 * Hilt base for the tag details fragment. It wraps the host context in a component-aware
 * ContextWrapper, created once, and returns that wrapper from getContext and uses it for inflated
 * views. On attach it builds the wrapper and injects TagDetailsFragment's members through the
 * generated component, once per instance. A component manager is created lazily under
 * double-checked locking, and ViewModels come from Hilt's fragment factory.
 */
package no.mivarex.minbank.features.tag;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class TagDetailsHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager componentManager ;

    private boolean isHiltContext;

    private final Object componentLock = new Object();

    private boolean injected = false;

    TagDetailsHiltFragment() {
    }

    /**
     * Creates the component context wrapper once.
     */
    private void ensureContextWrapper() {

        if (contextWrapper == null) {

            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Records whether the context fix flag is disabled; getContext uses this to keep
            // returning the wrapper after super.getContext() becomes null.
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Inflates views with the component context
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        // Clones the inflater with a component wrapper so that views inflated for this fragment
        // receive a Hilt-aware context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        layoutInflater,
                        this
                )
        );
    }

    /**
     * @return {@link FragmentComponentManager}
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {

            injected = true;

            ((TagDetailsInjectionListener) generatedComponent()).injectTagDetails(
                    (TagDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );

        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public Context getContext() {

        // While the fragment is attached this returns the cached wrapper; once detached it returns
        // null, unless isHiltContext is set, in which case the wrapper built earlier is still
        // returned.
        if ((super.getContext() != null) || isHiltContext) {

            ensureContextWrapper();

            return contextWrapper;

        } else {

            return null;
        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;

        // Fails with a message from the string table when a wrapper already exists for a different
        // activity, meaning the fragment was re-attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(
                (wrapper == null) || (FragmentComponentManager.findActivity(wrapper) == activity),
                StringLookup.lookup(2782)
        );

        ensureContextWrapper();

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
