/*
 * Lets a StandardFlowScreen receive Hilt injection. It lazily builds one FragmentComponentManager
 * per instance and wraps the fragment's context and inflater so that code reached through them can
 * find that component. On attach it passes the instance to CardSettingsInjector.inject. Each
 * onAttach overload builds the context wrapper first and then injects, and getContext and the
 * reattachment check read the same cached wrapper.
 */
package no.mivarex.minbank.features.cardsettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.cardsettings.CardSettingsInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CardSettingsHiltFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the cached wrapper even after the base context becomes
   * null. It is only ever set at the same time as the wrapper.
   */
  private boolean needsWrapper;

  /**
   * Volatile so that a thread which skips the lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  CardSettingsHiltFragment(int contentLayoutId) {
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
   * Double-checked locking: the outer null check avoids the lock once the manager exists, and the
   * inner one stops two racing threads from each creating a manager.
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
      // Set before the injector is called, so a second onAttach call, or one reached during
      // injection, does nothing.
      injected = true;
      ((CardSettingsInjector) generatedComponent()).inject((CardSettingsFragment) UnsafeCasts.unsafeCast(this));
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
    // Read before initContextWrapper runs, so the check sees only a wrapper from an earlier
    // attach. On a first attach it is null and the check passes.
    ContextWrapper wrapper = contextWrapper;
    // The fragment must not be attached again to a different activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.get(8960));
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
