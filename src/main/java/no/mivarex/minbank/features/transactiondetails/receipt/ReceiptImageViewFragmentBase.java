/*
 * Connects a StandardFlowScreen screen to its Hilt component. Attaching wraps the host context,
 * the FragmentComponentManager is created lazily, and inject hands this object to
 * ReceiptImageViewInjector as a ReceiptImageViewFragment. getContext returns that wrapper and the
 * cloned inflater uses it. View models go through Hilt's fragment factory, with the screen's own
 * factory as fallback.
 */
package no.mivarex.minbank.features.transactiondetails.receipt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.receipt.ReceiptImageViewInjector;

import strings.StringLookup;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReceiptImageViewFragmentBase extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  /**
   * Set only in initializeComponentContext from the context fix flag; it is not tied to inject.
   */
  private boolean injected;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock;
  private boolean fragmentInjected;

  ReceiptImageViewFragmentBase(int layoutId) {
    super(layoutId);
    this.componentLock = new Object();
    this.fragmentInjected = false;
  }

  private void initializeComponentContext() {
    // The wrapper is built only while none exists, so repeated calls from getContext and onAttach
    // reuse the first one.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater see the wrapped context, so they can reach the
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (this.fragmentInjected) {
      return;
    }
    // Set first so that a repeated call, such as the second onAttach overload, returns early.
    this.fragmentInjected = true;
    ((ReceiptImageViewInjector) this.generatedComponent()).inject((ReceiptImageViewFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !this.injected) {
      return null;
    }
    this.initializeComponentContext();
    return this.contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to an activity other than the one behind the existing wrapper fails this check
    // with IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(12185));
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }
}
