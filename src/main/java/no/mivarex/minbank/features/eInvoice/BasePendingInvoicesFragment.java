/*
 * Gives a flow screen field injection through Dagger Hilt. The component comes from a
 * FragmentComponentManager built on first use and is cast to PendingInvoicesMembersInjector, which
 * fills the subclass's fields. On attach, initContext wraps the host context once and inject then
 * runs once. getContext, onGetLayoutInflater and the default ViewModel factory all go through the
 * same component, so the fragment, its inflated views and its ViewModels resolve through it.
 */
package no.mivarex.minbank.features.eInvoice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BasePendingInvoicesFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private ContextWrapper componentContext;
  /**
   * Set before injecting so repeated onAttach calls, including the two overloads, inject only
   * once.
   */
  private boolean injectionDone = false;
  private boolean contextWrapperEnabled;

  BasePendingInvoicesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper; the flag beside it is read from the same super
      // context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // The clone carries a wrapper, so layouts inflated for this screen get the component-backed
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Creates and returns a new {@link FragmentComponentManager} instance for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the {@link FragmentComponentManager} instance, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, under the lock,
    // stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injectionDone) {
      injectionDone = true;
      // Throws ClassCastException if the component does not implement
      // PendingInvoicesMembersInjector. The cast of this assumes the concrete subclass is the type
      // that injectMembers expects.
      PendingInvoicesMembersInjector injector = (PendingInvoicesMembersInjector) generatedComponent();
      injector.injectMembers(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host and the flag still false (its default until initContext runs), returns null
    // instead of a wrapper.
    if (super.getContext() == null && !contextWrapperEnabled) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The component context must belong to the activity this fragment is attached to.
    Preconditions.checkState(
        componentContext == null ||
            FragmentComponentManager.findActivity(componentContext) == activity,
        StringLookup.lookup(4526));
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }
}
