/*
 * Hilt fragment base for the subscription detail screen. Attaching wraps the host context once and
 * then hands the concrete SubscriptionDetailsFragment to the component, which here is cast to
 * SubscriptionDetailsListener; the injected flag keeps that to one run. A
 * FragmentComponentManager, built lazily under componentLock, backs generatedComponent. The
 * inflater, the default view model factory and getContext all use the component context.
 * getContext builds the wrapper itself on its first call, so the wrapper can exist before attach.
 */
package no.mivarex.minbank.features.payments.agreements.subscription.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import app.subscription3.SubscriptionDetailsListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class SubscriptionDetailFragmentBase
    extends StandardFlowScreen
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean injected = false;

  SubscriptionDetailFragmentBase(final int layoutId) {
    super(layoutId);
  }

  private void initComponentContext() {
    if (this.componentContext == null) {
      // Taken from super so that this class's getContext, which calls back into
      // initComponentContext, is not re-entered.
      Context baseContext = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call builds the component manager, so whichever of inject or an outside caller
    // reaches this first triggers its creation.
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  private final Object componentLock = new Object();
  /**
   * Volatile so that a thread which skips the lock still sees a fully constructed manager.
   */
  private volatile FragmentComponentManager generatedComponentManager;

  public final FragmentComponentManager componentManager() {
    if (this.generatedComponentManager == null) {
      synchronized(componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }
  
  /**
   * Unlike the sibling classes, this calls attach. It throws ClassCastException unless generatedComponent() yields
   * a SubscriptionDetailsListener and UnsafeCasts.unsafeCast(this) yields a SubscriptionDetailsFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionDetailsListener) generatedComponent())
          .attach((SubscriptionDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  // Hands out the component-wrapped context once a base context is available.
  @Override
  public Context getContext() {
    // While disableGetContextFix is false, a fragment without a base context reports null instead
    // of a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
  /**
   * Declared after its uses, which Java allows for fields; it stays false until
   * initComponentContext sets it from the base context.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on a first attach because no wrapper exists yet.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        StringLookup.get(6149));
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
