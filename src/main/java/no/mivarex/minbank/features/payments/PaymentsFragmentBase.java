/*
 * Connects PaymentsFragment to Hilt: a lazily created FragmentComponentManager yields the
 * component, which is cast to PaymentsFragmentCallback and asked to bind this fragment. On attach
 * it wraps the host context in a fragment-bound wrapper, then binds once per instance. getContext
 * and the layout inflater return that wrapper, and Hilt wraps the default ViewModel factory.
 */
package no.mivarex.minbank.features.payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import invoice.mapping.PaymentsFragmentCallback;

import strings.StringLookup;

public abstract class PaymentsFragmentBase extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Package-private, so only classes in this package can extend it; the layout id goes straight to
   * StandardFlowScreen.
   */
  PaymentsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper contextWrapper;
  private boolean contextWrapperFromParent;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Volatile so the unlocked null check in componentManager() never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  // Creates the component manager once, using double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected;

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag goes up before binding because one attach can reach this method twice, once from
      // each onAttach override below; the concrete instance must be a PaymentsFragment.
      injected = true;
      ((PaymentsFragmentCallback) generatedComponent()).bindPaymentsFragment((PaymentsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null before attach, while the flag is still false; once the wrapper exists and the
    // flag is set, the wrapper keeps being returned after the superclass context is gone.
    if (super.getContext() == null && !contextWrapperFromParent) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(10879));
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }
}
