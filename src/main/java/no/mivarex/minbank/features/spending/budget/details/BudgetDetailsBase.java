/*
 * Wires dependency injection for the budget details screen on top of StandardFlowScreen. When the
 * fragment attaches, it wraps the host context, then asks the component for BudgetDetailsInjector
 * and injects the fragment once. A lazily created FragmentComponentManager, guarded by
 * componentLock, backs both generatedComponent and inject. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return objects that resolve against that component, so views
 * and view models share one object graph with the fragment.
 */
package no.mivarex.minbank.features.spending.budget.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.budget.BudgetDetailsInjector;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt-generated base class for {@link BudgetDetailsFragment}. */
public abstract class BudgetDetailsBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {
  /**
   * Context wrapper tied to this fragment; it is built from the host context the first time one is
   * present and is then kept.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so readers outside the lock see either null or a completed manager; it is assigned
   * once, inside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Recorded with the wrapper. It decides whether getContext may keep returning that wrapper while
   * the host context is null.
   */
  private boolean disableGetContext;

  /**
   * Tracks whether injection already ran, so repeated onAttach calls through both overloads inject
   * at most once.
   */
  private boolean injected = false;

  BudgetDetailsBase(int layoutId) {
    super(layoutId);
  }

  /**
   * After the first successful call componentContext is non-null, so this body runs at most once
   * per fragment instance.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone backed by the wrapper lets views created here look up this
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * @return The root {@link FragmentComponentManager} for this {@link BudgetDetailsBase}.
   */
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking on every call after creation; the inner check covers two
    // threads that both passed the outer one.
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
   * Creates the {@link FragmentComponentManager}. Override to customize.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the dependencies for this {@link BudgetDetailsBase}. This is a no-op if the injector has already been run.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag first means a re-entrant inject during BudgetDetailsInjector.inject
      // returns instead of injecting again.
      injected = true;
      ((BudgetDetailsInjector) generatedComponent()).inject((BudgetDetailsFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  // The fragment must stay with the activity its context was first created for.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The stored wrapper must point at the same activity as the new attach. Otherwise checkState
    // fails with the StringLookup message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
               StringLookup.get(1268));
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Hands out the component-aware context once the fragment has a host.
  @Override
  public Context getContext() {
    // When detached and disableGetContext is false, this returns null; otherwise it makes sure the
    // wrapper exists and returns it.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
