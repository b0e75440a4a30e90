/*
 * Hooks the spending overview flow screen into its dependency-injection component. Attaching
 * creates a component-aware context wrapper once, gets the generated component through a
 * FragmentComponentManager built under a lock on first use, and calls
 * SpendingOverviewInjector.inject with this fragment as a SpendingOverviewFragment. getContext and
 * the layout inflater expose that wrapper. ViewModels use Hilt's fragment factory around the
 * superclass default. Attach can be called through both overloads and more than once, but
 * injection runs a single time and the wrapper is never replaced.
 */
package no.mivarex.minbank.features.spending.spendingoverview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class SpendingOverviewHiltBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {
  /**
   * Monitor for the one-time creation inside componentManager().
   */
  private final Object componentLock = new Object();

  /**
   * Volatile publication lets componentManager() skip the lock once the manager exists.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean fragmentInjected = false;

  SpendingOverviewHiltBase(int layoutId) {
    super(layoutId);
  }

  private void ensureComponentContext() {
    // Only the first call builds the wrapper and records the FragmentGetContextFix flag in
    // injected; later calls are no-ops.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Inflated views get the component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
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
    // Double-checked locking: the second null test inside the lock prevents two managers when
    // threads race on the first call.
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
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component. {@code fragmentInjected} makes sure
   * this happens only once.
   */
  protected void inject() {
    if (!fragmentInjected) {
      // Setting the flag first means a repeated attach, or one after a throw from inject, does not
      // inject again.
      fragmentInjected = true;
      // The generated component must implement SpendingOverviewInjector; if it does not, this cast
      // throws a ClassCastException.
      SpendingOverviewInjector fragmentListener = (SpendingOverviewInjector) generatedComponent();
      fragmentListener.inject(((SpendingOverviewFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

private ContextWrapper componentContext;

private boolean injected;

  @Override
  public Context getContext() {
    // Returns null only when there is no host and no wrapper was ever built. After the first
    // ensureComponentContext, injected decides whether the wrapper is still returned with no host.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Re-attaching to a different activity with a wrapper already in place makes checkState fail
    // with the looked-up message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(4582));
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // No activity check on this path; it ensures the wrapper and injects if that has not happened
    // yet.
    ensureComponentContext();
    inject();
  }
}
