/*
 * Gives a BaseFragment subclass its own dependency component and injects the fragment into it once
 * it is attached. Each onAttach overload wraps the host context and then calls injectFragment,
 * which passes this fragment, cast to NotificationOnBoardingDialogFragment, to
 * NotificationOnBoardingListener.onOnboardingReady. getContext, layout inflation, the default
 * ViewModel factory and injection all go through one lazily built FragmentComponentManager.
 */
package no.mivarex.minbank.features.notificationonboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import app.dialog.BaseFragment;

import app.onboarding.NotificationOnBoardingListener;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseNotificationOnBoardingFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Built on the first getContext or onAttach call, then reused for the life of the instance.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is built, so it reads false until the first getContext or onAttach
     * call.
     */
    private boolean disableGetContext;
    /**
     * Volatile so the double-checked creation in componentManager shows other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * After the first injection this stays true, so a second onAttach call does not reach
     * onOnboardingReady again. This matters when the framework's onAttach(Context) also calls
     * onAttach(Activity).
     */
    private boolean injected = false;

    BaseNotificationOnBoardingFragment(int contentLayoutId, Flow flow) {
        super(contentLayoutId, flow);
    }

    private void initializeContextWrapper() {
        // Only the first call builds anything, so a later attach to another host would keep the
        // old wrapper; onAttach(Activity) checks for that case.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((NotificationOnBoardingListener) generatedComponent()).onOnboardingReady((NotificationOnBoardingDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapped with this fragment, so views inflated here get a
        // context that leads to its component.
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

    @Override
    public Context getContext() {
        // While the flag is false, a fragment whose base context is null, such as one that is not
        // yet attached, returns null instead of building or returning a wrapper.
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
        // A wrapper kept from an earlier attach must belong to the activity now attaching. A
        // different activity makes checkState fail with the looked-up message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(7102));
        initializeContextWrapper();
        // Injection comes after the base attach and the wrapper setup, so the component is asked
        // for only once the fragment has a host.
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectFragment();
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked read skips locking once the manager exists. The second read inside the lock
        // stops two threads from each creating one.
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
     * Overridable hook. componentManager calls it at most once per instance, while holding
     * componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
