/*
 * Provides dependency injection for the budget-choosing bottom sheet. On attach it wraps the host
 * context with a FragmentComponentManager wrapper, then runs BudgetChooseFragmentMembersInjector
 * once against the fragment. The component manager is built lazily under componentLock and is
 * shared by generatedComponent and inject. componentContext and disableGetContext are filled
 * together the first time a host context exists. getContext, onGetLayoutInflater and the default
 * view-model factory all hand out component-aware objects, so views and view models created
 * through them resolve against the same component.
 */
package no.mivarex.minbank.features.spending.budget.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.budget.ui.BudgetChooseFragmentMembersInjector;

import app.dialog.DismissibleSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt-generated base class for {@link BudgetChooseBottomSheetFragment}. */
public abstract class BudgetChooseBottomSheetBase extends DismissibleSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, bound to this fragment; it stays null until getContext or
   * onAttach builds it while a host is present.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked null check in componentManager sees a fully constructed instance; it
   * is only written while holding componentLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Captured once, at the moment the wrapper is built; when true, getContext keeps returning the
   * wrapper even after the host context has gone null.
   */
  private boolean disableGetContext;

  /**
   * Both onAttach overloads call inject, so this flag turns the second call into a no-op and the
   * fields are injected once per instance.
   */
  private boolean injected = false;

  BudgetChooseBottomSheetBase(int layoutId, Flow flow) {
    super(layoutId, flow);
  }

  /**
   * Builds the wrapper only on the first call. Later calls change neither field, so
   * disableGetContext reflects the host seen at first attach.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The root {@link FragmentComponentManager} for this {@link BudgetChooseBottomSheetBase}.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the fast path skips the lock once the manager exists, and the second
    // check stops two threads from each creating one.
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
   * Injects the dependencies for this {@link BudgetChooseBottomSheetBase}. This is a no-op if the injector has already been run.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so any call to inject made while injection is in
      // progress returns at once.
      injected = true;
      ((BudgetChooseFragmentMembersInjector) generatedComponent()).inject((BudgetChooseBottomSheetFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component-aware wrapper, so views inflated through this inflater can
    // reach the fragment's component.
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

  // Hands out the component-aware context once the fragment has a host.
  @Override
  public Context getContext() {
    // Before attach the base context is null, and null is returned. Once the wrapper exists and
    // disableGetContext is true, the earlier wrapper is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  // The fragment must stay with the activity its context was first created for.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a re-attach the wrapper already exists, so its activity must be the incoming one;
    // otherwise checkState throws with the message from StringLookup.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
               StringLookup.get(289));
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
