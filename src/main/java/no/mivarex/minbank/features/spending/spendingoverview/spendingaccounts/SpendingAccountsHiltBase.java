/*
 * Adds dependency injection to the spending-accounts bottom sheet, a DismissibleSheetFragment
 * built with a layout and a Flow. On attach it wraps the host context once, lazily creates a
 * FragmentComponentManager, and passes the sheet, cast to SpendingAccountsFilterBottomSheet, to
 * the component's bind method a single time. getContext, the layout inflater and the default
 * ViewModel factory all use the component-backed wrapper. The Activity overload additionally
 * requires that a kept wrapper matches the attaching activity. The manager is created at most once
 * under a dedicated lock.
 */
package no.mivarex.minbank.features.spending.spendingoverview.spendingaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import app.dialog.DismissibleSheetFragment;

import app.spending.filter.SpendingAccountsSheetListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class SpendingAccountsHiltBase extends DismissibleSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Dedicated lock for building componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Volatile so the lock-free fast path in componentManager() only ever sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean fragmentInjected = false;

  SpendingAccountsHiltBase(int layoutId, Flow flow) {
    super(layoutId, flow);
  }

  private void ensureComponentContext() {
    // Keeps the first wrapper for good and captures the FragmentGetContextFix flag into injected
    // at the same moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: concurrent first callers still get one shared manager.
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
    // Runs at most once per sheet, under componentLock.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component. {@code fragmentInjected} makes sure
   * this happens only once.
   */
  protected void inject() {
    if (!fragmentInjected) {
      // The flag is flipped before bind is called, so neither a second attach nor a failed bind
      // causes another call.
      fragmentInjected = true;
      SpendingAccountsSheetListener fragmentListener = (SpendingAccountsSheetListener) generatedComponent();
      // The cast throws a ClassCastException unless the concrete sheet is a
      // SpendingAccountsFilterBottomSheet.
      fragmentListener.bind(((SpendingAccountsFilterBottomSheet) UnsafeCasts.unsafeCast(this)));
    }
  }

private ContextWrapper componentContext;

private boolean injected;

  @Override
  public Context getContext() {
    // Before any wrapper exists and with no host, null is returned. Otherwise the wrapper from the
    // first attach comes back.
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
    // An existing wrapper must resolve to the activity now attaching, or checkState fails with the
    // looked-up message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(13785));
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload runs the same setup without comparing activities; fragmentInjected keeps bind
    // to one call.
    ensureComponentContext();
    inject();
  }

  // Inflated views get the component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflated sheet views receive a context wrapped around the component instead of the plain
    // inflater context.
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
}
