/*
 * Hooks a BaseToolbarFragment with a Flow into Hilt. One FragmentComponentManager is created on
 * demand per instance, and the fragment's context and inflater are wrapped so they lead to that
 * component. View models come from Hilt's fragment factory layered over the superclass factory. On
 * attach the wrapper is built first; then the component, cast to ConsentGenericCallback, receives
 * this instance through bindConsentFragment, a step guarded so it runs once.
 */
package no.mivarex.minbank.features.consent.generic;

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

import app.consent.args.ConsentGenericCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ConsentGenericHiltFragment extends BaseToolbarFragment implements
        GeneratedComponentManagerHolder {

    /**
     * Kept for the life of the instance; if it exists at the next Activity attach, the
     * same-activity check applies to it.
     */
    private ContextWrapper contextWrapper;

    private boolean needsWrapper;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    ConsentGenericHiltFragment(int contentLayoutId, Flow flow) {
        super(contentLayoutId, flow);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only set here, so needsWrapper stays false until the first wrapper exists.
            needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first caller under componentLock builds the manager through createComponentManager, and
     * every caller after that gets the same object.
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

    protected void injectFragment() {
        // The flag lets bindConsentFragment run once, even though each onAttach overload calls
        // this method.
        if (!injected) {
            injected = true;
            ((ConsentGenericCallback) generatedComponent())
                    .bindConsentFragment((ConsentGenericFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null here means the fragment has no base context and the fix flag is off. Otherwise the
        // cached wrapper is returned, and it is built now if needed.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                StringLookup.get(7848));
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Same build-then-bind order as the Activity overload, with no reattachment check.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
