/*
 * Adds dependency injection to an onboarding fragment built on BaseFragment with a layout and a
 * Flow. Attaching wraps the host context once, obtains the generated component from a lazily built
 * FragmentComponentManager, and calls its onOnboardingShown with this fragment as a
 * SpendingOnboardingFragment. The wrapped context is what getContext returns and what inflated
 * views receive. ViewModels come from Hilt's fragment factory layered over the superclass default.
 * The injection flag and the once-only wrapper keep repeated attach calls from injecting twice or
 * switching contexts.
 */
package no.mivarex.minbank.features.spending.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import app.dialog.BaseFragment;

import spending.onboarding.SpendingOnboardingListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class SpendingOnboardingHiltBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Lock object for creating componentManager; no other code in this class synchronizes on it.
   */
  private final Object componentLock = new Object();

  /**
   * Read without the lock in componentManager(); volatile makes that read see the manager's
   * finished state.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean fragmentInjected = false;

  SpendingOnboardingHiltBase(int layoutId, Flow flow) {
    super(layoutId, flow);
  }

  /**
   * Injects this fragment through the generated component. {@code fragmentInjected} makes sure
   * this happens only once.
   */
  protected void inject() {
    // One-shot guard: the first attach sets it and later attaches skip the component call, even if
    // that first call threw.
    if (!fragmentInjected) {
      fragmentInjected = true;
      SpendingOnboardingListener fragmentListener = (SpendingOnboardingListener) generatedComponent();
      // The cast checks that the concrete fragment is a SpendingOnboardingFragment and throws a
      // ClassCastException if it is not.
      fragmentListener.onOnboardingShown(((SpendingOnboardingFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

private ContextWrapper componentContext;

private boolean injected;

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and null is returned, unless injected was set by
    // an earlier ensureComponentContext; then the stored wrapper is returned.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // The null check keeps the first wrapper for the fragment's lifetime. The injected flag is
    // recorded at the same moment from FragmentGetContextFix.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper kept from an earlier attach must resolve to this same activity, or checkState
    // fails with the looked-up message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(3474));
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The Context path skips the activity comparison and only ensures the wrapper exists, then
    // injects once.
    ensureComponentContext();
    inject();
  }

  // Inflated views get the component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone shares the inflater's settings but uses a context wrapped around the component, so
    // views inflated here see that component.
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

  public final FragmentComponentManager componentManager() {
    // Manager creation uses double-checked locking, so concurrent first calls still produce
    // exactly one instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns a new component manager. Override this to provide a custom {@link FragmentComponentManager}. */
  protected FragmentComponentManager createComponentManager() {
    // Called at most once per fragment, from inside the locked block of componentManager().
    return new FragmentComponentManager(this);
  }
}
