package no.mivarex.minbank.features.settings.frontpage.safetospend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.BaseBottomSheetFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that sets up the Dagger component and injects {@link SafeToSpendSettingsFragment}.
 */
public abstract class SafeToSpendSettingsFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once and kept across detach, so every attach must come from the same activity.
   */
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  private volatile FragmentComponentManager componentManagerField;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Creates the component context once, wrapping the base context of this fragment.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once with the wrapper; when true, getContext keeps returning the wrapper after
      // detach.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager for this fragment.
   *
   * @return The component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment once.
   */
  protected void injectFragment() {
    if (!injected) {
      // Set before injecting and never reset, so repeat calls from either attach overload inject
      // nothing.
      injected = true;
      ((SafeToSpendSettingsFragmentInjector) generatedComponent()).injectSafeToSpendSettingsFragment((SafeToSpendSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this clone see a context wrapping this fragment and can reach its
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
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
   * Returns the component context, or null while the fragment has no context unless the context fix is disabled.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Fails when the fragment is attached again to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    // Runs first so the base context exists when the wrapper is built.
    super.onAttach(activity);
    // Read before initContextWrapper, which never replaces an existing wrapper, so a wrapper from
    // another activity is caught here.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.get(5050));
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  /**
   * Returns the component manager, creating it lazily with double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    // Volatile makes this unlocked read see a fully built manager; the locked recheck stops two
    // threads creating two.
    if (componentManagerField == null) {
      synchronized (componentLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }
}
