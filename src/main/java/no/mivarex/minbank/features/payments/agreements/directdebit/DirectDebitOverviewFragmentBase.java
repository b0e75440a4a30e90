/*
 * Gives DirectDebitOverviewFragment its Hilt injection: the component from a lazily created
 * FragmentComponentManager is cast to DirectDebitOverviewInjector and injects the fragment.
 * onAttach builds a wrapper of the host context bound to this fragment and then injects, at most
 * once per instance. getContext and the layout inflater serve that wrapper, and Hilt's wrapper
 * around the superclass factory replaces the default ViewModel factory.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class DirectDebitOverviewFragmentBase extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Package-private, so subclasses must live in this package; the layout id is passed on to
   * StandardFlowScreen unchanged.
   */
  DirectDebitOverviewFragmentBase(int contentLayoutId) {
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
    // Through the cloned inflater's wrapper, inflated views get a context that leads back to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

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

  /**
   * Subclasses can override this; componentManager() calls it at most once per instance.
   */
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
      // Raised before injecting, since one attach can reach this method from both onAttach
      // overrides; the concrete instance must be a DirectDebitOverviewFragment or the cast throws.
      injected = true;
      ((DirectDebitOverviewInjector) generatedComponent()).injectDirectDebitOverview((DirectDebitOverviewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null before attach, because the flag is only set together with the wrapper.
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
        || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(3176));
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
