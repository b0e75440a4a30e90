/*
 * Supplies Hilt wiring for a FormsFlowScreen: a lazily created FragmentComponentManager per
 * instance, a context wrapper and cloned inflater that resolve to that component, and a view-model
 * factory from DefaultViewModelFactories built over the superclass one. Attaching builds the
 * wrapper first. It then calls onLocationChosen on the component cast to CurrencyLocationListener,
 * passing this instance as a CurrencyLocationFragment, once per instance.
 */
package no.mivarex.minbank.features.mirizo.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.FormsFlowScreen;

import app.location.CurrencyLocationListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CurrencyLocationHiltFragment extends FormsFlowScreen implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix together with the wrapper. True means getContext returns the
   * wrapper even when the base context is null.
   */
  private boolean needsWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  CurrencyLocationHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the clone get a context that wraps this fragment, so they can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The first caller creates the manager inside componentLock. The recheck there prevents a second
   * manager when two threads race past the outer check.
   */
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

  protected void injectFragment() {
    if (!injected) {
      // Flipped before onLocationChosen runs, so repeated attach calls do not call it again.
      injected = true;
      ((CurrencyLocationListener) generatedComponent()).onLocationChosen(
          (CurrencyLocationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !needsWrapper) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Null on a first attach, so the check passes; on a later attach the old wrapper must lead to
    // this same activity.
    ContextWrapper wrapper = contextWrapper;
    // The fragment must not be attached again to a different activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.get(427));
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }
}
