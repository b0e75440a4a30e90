/*
 * Handles dependency injection for the budget history screen, a StandardFlowScreen. Attaching
 * wraps the host context for this fragment and then calls BudgetHistoryInjector.injectInto once
 * with the fragment. The FragmentComponentManager is created lazily and shared, under
 * componentLock, by generatedComponent and inject. The overridden getContext, layout inflater and
 * view-model factory all point to the same component, so views and view models created from them
 * draw on the fragment's dependencies.
 */
package no.mivarex.minbank.features.spending.budget.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.budget2.BudgetHistoryInjector;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt-generated base class for {@link BudgetHistoryFragment}. */
public abstract class BudgetHistoryBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {
  /**
   * The host context wrapped for this fragment; it is created on first use while a host exists and
   * is never replaced afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * volatile because componentManager first reads it without locking; writes are confined to the
   * synchronized block.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Taken from FragmentGetContextFix when the wrapper is created. When true, getContext does not
   * fall back to null after detach.
   */
  private boolean disableGetContext;

  /**
   * Because both onAttach variants invoke inject, this flag limits injectInto to a single call per
   * instance.
   */
  private boolean injected = false;

  BudgetHistoryBase(int layoutId) {
    super(layoutId);
  }

  /**
   * The null guard means the wrapper and the flag are set together exactly once, from the first
   * host context seen.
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
    // The cloned inflater uses a component-aware context, so views inflated for this screen can
    // reach its injected graph.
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
   * @return The root {@link FragmentComponentManager} for this {@link BudgetHistoryBase}.
   */
  public final FragmentComponentManager componentManager() {
    // Lazy creation with a second check under the lock, so concurrent first calls still end up
    // with one shared manager.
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
   * Injects the dependencies for this {@link BudgetHistoryBase}. This is a no-op if the injector has already been run.
   */
  protected void inject() {
    if (!injected) {
      // The flag is raised ahead of injectInto, so any inject call made while injection runs
      // returns immediately.
      injected = true;
      ((BudgetHistoryInjector) generatedComponent()).injectInto((BudgetHistoryFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  // The fragment must stay with the activity its context was first created for.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to another activity than the one the wrapper was made for fails here through
    // checkState with a StringLookup message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
               StringLookup.get(5208));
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
    // No host context and disableGetContext false gives null; in every other case the wrapper is
    // built if needed and returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
