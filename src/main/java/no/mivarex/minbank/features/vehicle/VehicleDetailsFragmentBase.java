/*
 * Joins a StandardFlowScreen screen to its Hilt component and, on attach, passes it as a
 * VehicleDetailsFragment to VehicleDetailsFragmentInjector.injectDetailsFragment. The host context
 * is wrapped once, and that wrapper is what getContext returns and what the cloned layout inflater
 * uses. The component manager is built lazily under componentLock, and the view model factory is
 * Hilt's fragment factory over the screen's own.
 */
package no.mivarex.minbank.features.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

public abstract class VehicleDetailsFragmentBase extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  /**
   * Result of the context fix flag check, read by getContext once there is no host.
   */
  private boolean injected;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock;
  private boolean fragmentInjected;

  VehicleDetailsFragmentBase(int layoutId) {
    super(layoutId);
    this.componentLock = new Object();
    this.fragmentInjected = false;
  }

  private void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Cloning leaves the inflater from super untouched and gives the copy the wrapped context.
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
    // The flag is set first, then injection runs; if the injector throws, the flag stays set, so
    // inject will not retry.
    this.fragmentInjected = true;
    ((VehicleDetailsFragmentInjector) this.generatedComponent()).injectDetailsFragment((VehicleDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // With no host and the fix enabled this returns null; otherwise the wrapper is built if
    // missing.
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
    // Guards against reattaching to a different activity: an existing wrapper must resolve to this
    // one, or IllegalStateException is thrown.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(5836));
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
