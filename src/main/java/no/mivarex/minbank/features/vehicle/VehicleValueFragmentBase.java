/*
 * Connects a FormsFlowScreen form screen to its Hilt component and injects it as a
 * VehicleValueFragment through VehicleValueFragmentInjector when attached. The host context is
 * wrapped once, lazily, and that wrapper serves getContext and the cloned inflater, so the screen
 * and its views see one component. The FragmentComponentManager is likewise made once under
 * componentLock, and generatedComponent, which inject uses, always goes through it.
 */
package no.mivarex.minbank.features.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.FormsFlowScreen;

import strings.StringLookup;

public abstract class VehicleValueFragmentBase extends FormsFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean injected;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock;
  private boolean fragmentInjected;

  VehicleValueFragmentBase(int layoutId) {
    super(layoutId);
    this.componentLock = new Object();
    this.fragmentInjected = false;
  }

  private void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored beside the wrapper; when the fix flag is disabled, getContext uses it to keep
      // returning the wrapper after detach.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        // The second check under the lock prevents a second manager when two threads race past the
        // first check.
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
    // Set before injecting, so the onAttach(Context) pass that follows onAttach(Activity) finds it
    // set and returns.
    this.fragmentInjected = true;
    ((VehicleValueFragmentInjector) this.generatedComponent()).inject((VehicleValueFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // Mirrors Fragment: no host and the fix enabled means null.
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
    // A leftover wrapper must resolve to the activity now attaching; otherwise
    // IllegalStateException is thrown.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(5807));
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
