/*
 * Gives a plain androidx Fragment its own dependency component and injects the fragment once it is
 * attached. Both onAttach overloads build a wrapper around the host context and then call
 * injectFragment, which passes the fragment, cast to OpenAccountProxyFragment, to
 * OpenAccountInjector.injectProxyFragment. getContext, layout inflation, the default ViewModel
 * factory and injection all use one FragmentComponentManager, which is created on first use.
 */
package no.mivarex.minbank.features.openaccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseOpenAccountFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created once, on the first getContext or onAttach call, and reused afterwards.
     */
    private ContextWrapper contextWrapper;
    /**
     * Assigned only when the wrapper is created, so it is false until then.
     */
    private boolean disableGetContext;
    /**
     * Volatile so the double-checked creation below gives other threads a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Becomes true on the first injectFragment call. When the framework's onAttach(Context) also
     * calls onAttach(Activity), this flag stops a second injection.
     */
    private boolean injected = false;

    BaseOpenAccountFragment() {
    }

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapped with this fragment, so views inflated for
        // it get a context that leads to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is still null, and the inner check stops two
        // threads from each building one.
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

    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the component call, so injectProxyFragment runs at most once
            // per instance.
            injected = true;
            ((OpenAccountInjector) generatedComponent()).injectProxyFragment((OpenAccountProxyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While the flag is false, a fragment whose base context is null, such as one that is not
        // yet attached, returns null instead of building a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must come from the activity now attaching; a
        // different activity fails this check with the looked-up message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(11317));
        initializeContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Wrapper first, then injection. Once both are set, further attaches only call the base
        // class.
        injectFragment();
    }
}
