/*
 * Sets up dependency injection for the budget creation screen, which is a StandardFlowScreen.
 * onAttach first builds a context wrapper tied to this fragment, then runs
 * BudgetCreateFragmentMembersInjector against it a single time. The FragmentComponentManager is
 * created on first demand behind a lock, and both generatedComponent and inject go through it.
 * getContext, the cloned layout inflater and the view-model factory expose component-aware
 * objects, so anything built from them shares the fragment's component.
 */
package no.mivarex.minbank.features.spending.budget.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.budget.ui.BudgetCreateFragmentMembersInjector;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt-generated base class for {@link BudgetCreateFragment}. */
public abstract class BudgetCreateBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {
  /**
   * Holds the host context wrapped for this fragment; it is null until a host context is first
   * available to initializeComponentContext.
   */
  private ContextWrapper componentContext;

  /**
   * Marked volatile because componentManager reads it without the lock; assignments happen only
   * under componentLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set alongside componentContext. When true, getContext returns the stored wrapper even while
   * the host context is null.
   */
  private boolean disableGetContext;

  /**
   * Either onAttach overload may run inject; after the first run this flag makes further calls
   * return without injecting.
   */
  private boolean injected = false;

  BudgetCreateBase(int layoutId) {
    super(layoutId);
  }

  /**
   * The null check makes the wrapper a one-time value, so a later host change does not rebuild it
   * or re-read the flag.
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
    // Replaces the inflater's context with a component-aware wrapper, so inflated views can obtain
    // dependencies from this fragment's component.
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
   * @return The root {@link FragmentComponentManager} for this {@link BudgetCreateBase}.
   */
  public final FragmentComponentManager componentManager() {
    // Only the first caller that finds the field null inside the lock creates the manager; every
    // other caller reuses that instance.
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
   * Injects the dependencies for this {@link BudgetCreateBase}. This is a no-op if the injector has already been run.
   */
  protected void inject() {
    if (!injected) {
      // The flag is flipped before the injector call, so a nested call to inject during injection
      // does not start a second pass.
      injected = true;
      ((BudgetCreateFragmentMembersInjector) generatedComponent()).inject((BudgetCreateFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  // The fragment must stay with the activity its context was first created for.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper built for an earlier activity may not be reused with a different one; checkState
    // throws using a StringLookup message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
               StringLookup.get(280));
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
    // With no host and disableGetContext false, the result is null rather than a wrapper around a
    // null base context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
