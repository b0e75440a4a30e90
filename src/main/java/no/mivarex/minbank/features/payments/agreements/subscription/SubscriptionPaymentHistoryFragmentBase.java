/*
 * Hilt fragment base for the subscription payment history screen, injected through
 * SubscriptionPaymentHistoryComponent. Attaching wraps the host context once and injects the
 * concrete SubscriptionPaymentHistoryFragment. The injected flag keeps injection to one run even
 * though both onAttach overloads call it. A single FragmentComponentManager, created lazily under
 * a lock, backs generatedComponent, while the inflater, the view model factory and getContext
 * share the component context.
 */
package no.mivarex.minbank.features.payments.agreements.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import app.subscription2.SubscriptionPaymentHistoryComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class SubscriptionPaymentHistoryFragmentBase
    extends StandardFlowScreen
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the layout id passes straight
   * to StandardFlowScreen.
   */
  SubscriptionPaymentHistoryFragmentBase(final int layoutId) {
    super(layoutId);
  }

  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  private void initComponentContext() {
    if (componentContext == null) {
      // super.getContext is used because this class's own getContext calls initComponentContext
      // and would recurse back here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private volatile FragmentComponentManager generatedComponentManager;
  private final Object componentLock = new Object();

  public final FragmentComponentManager componentManager() {
    // The volatile field lets this unlocked read see a fully built manager; only the null case
    // takes the lock and rechecks.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The cast throws ClassCastException unless generatedComponent() yields a SubscriptionPaymentHistoryComponent and
   * UnsafeCasts.unsafeCast(this) yields a SubscriptionPaymentHistoryFragment.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag first means that a ClassCastException from the casts below still leaves
      // the instance marked as injected.
      injected = true;
      ((SubscriptionPaymentHistoryComponent) generatedComponent())
          .inject((SubscriptionPaymentHistoryFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  // Hands out the component-wrapped context once a base context is available.
  @Override
  public Context getContext() {
    // Returns null whenever the base context is null and disableGetContextFix is false; the flag
    // can only become true through initComponentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        StringLookup.get(10107));
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
