/*
 * Gives the payment fragment a Hilt component. A lazily built FragmentComponentManager supplies
 * the generated component, whose injector fills the fragment's fields once the fragment attaches.
 * Both onAttach overloads wrap the host context and then inject, so getContext, the layout
 * inflater and the default ViewModel factory all go through that component. The wrapper and the
 * injected flag are set once and kept for the fragment's life.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class NewDomesticPaymentFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
  // Reference to a ContextWrapper containing the ComponentContext.
  private ContextWrapper componentContext;

  /**
   * Set together with the wrapper; while this is false, getContext returns null for a fragment
   * that has no host context.
   */
  private boolean disableGetContextFix;

  // Lazily initialized component manager to provide the ComponentContext.
  private volatile FragmentComponentManager componentManager;

  // Lock instance to ensure thread-safe component manager creation.
  private final Object componentLock = new Object();

  /**
   * Guards injectFragment so that the two onAttach paths, and any later reattach, inject the
   * fields only once.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper; later calls keep the one made around the first
      // host context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around the component wrapper lets views inflated for this fragment
    // reach its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      // Synchronize on the componentLock instance to avoid multiple component managers being created.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager} for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((NewDomesticPaymentInjector) generatedComponent()).injectFragment((NewDomesticPaymentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Without a host, returns null instead of a wrapper around a missing base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A wrapper kept from an earlier attach must belong to this same activity, or checkState
    // throws.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, StringLookup.get(8556));
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }
}
