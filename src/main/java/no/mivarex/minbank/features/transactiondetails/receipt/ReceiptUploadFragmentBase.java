/*
 * Gives a StandardFlowScreen screen access to its Hilt component and fills ReceiptUploadFragment
 * through ReceiptUploadInjector when it attaches. initializeComponentContext creates the context
 * wrapper once, componentManager creates the manager once under a lock, and generatedComponent
 * reads the component from that manager; inject depends on both. getContext, the cloned inflater
 * and the view model factory all route through Hilt, so the screen and its views share one
 * component.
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

import app.receipt.ReceiptUploadInjector;

import strings.StringLookup;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReceiptUploadFragmentBase extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean injected;
  /**
   * Volatile because componentManager reads it outside the lock before deciding whether to lock.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock;
  private boolean fragmentInjected;

  ReceiptUploadFragmentBase(int layoutId) {
    super(layoutId);
    this.componentLock = new Object();
    this.fragmentInjected = false;
  }

  private void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed together with the wrapper, so getContext has it whenever the wrapper exists.
      this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the screen's default factory, which stays the fallback for view models
    // that Hilt does not provide.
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
    // The cast to ReceiptUploadFragment throws ClassCastException if another subclass extends this
    // base; the flag is already set by then.
    this.fragmentInjected = true;
    ((ReceiptUploadInjector) this.generatedComponent()).inject((ReceiptUploadFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // Before attach this returns null unless the fix flag is disabled, matching the base Fragment.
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
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(12776));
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
