package no.mivarex.minbank.features.spending.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import app.dialog.BaseFragment;

import spending.onboarding.SpendingOnboardingListener;

import contextflags.ContextCheck;

import viewmodels.HiltViewModelFactories;

import strings.StringLookup;

import components.ComponentCasts;
import components.GeneratedComponentHolder;
import components.StateChecks;

public abstract class SpendingOnboardingHiltBase extends BaseFragment implements GeneratedComponentHolder {
  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;
  private boolean fragmentInjected = false;

  SpendingOnboardingHiltBase(int layoutId, Flow flow) {
    super(layoutId, flow);
  }

  /**
   * Injects this fragment through the generated component. {@code fragmentInjected} makes sure
   * this happens only once.
   */
  protected void inject() {
    if (!fragmentInjected) {
      // Setting the flag first means a listener that throws is not called again on a later attach.
      fragmentInjected = true;
      SpendingOnboardingListener fragmentListener = (SpendingOnboardingListener) generatedComponent();
      // The cast throws unless this instance is a SpendingOnboardingFragment.
      fragmentListener.onOnboardingShown(((SpendingOnboardingFragment) ComponentCasts.cast(this)));
    }
  }

private ContextWrapper componentContext;

private boolean injected;

  @Override
  public Context getContext() {
    // Null before the first attach; after detach the cached wrapper survives only if injected is
    // true.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Checked against the same host context the wrapper was just built from.
      injected = ContextCheck.check(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The cached wrapper must come from the same activity on every attach, or checkState fails.
    StateChecks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(3474));
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // With an activity host, AndroidX runs both onAttach overloads; fragmentInjected keeps
    // injection to one call.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  // Inflated views get the component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * volatile plus the lock give one manager per fragment, even if threads race on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns a new component manager. Override this to provide a custom {@link FragmentComponentManager}. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
