/*
 * Wires OverviewFragmentV2 into Hilt: a lazily built FragmentComponentManager supplies the
 * component, which is cast to OverviewFragmentV2Injector to inject the fragment. Attaching first
 * builds a fragment-bound wrapper of the host context, then injects once per instance. getContext
 * and the layout inflater hand out that wrapper, and the default ViewModel factory goes through
 * Hilt.
 */
package no.mivarex.minbank.features.overview.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class OverviewFragmentV2Base extends BaseFragment2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {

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
   * Volatile so a thread that reads it as non-null outside the lock also sees a fully built
   * manager.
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
      // Set first because androidx's onAttach(Context) calls onAttach(Activity) when an activity
      // hosts the fragment, so both overrides below run this in one attach and the second call
      // does nothing.
      injected = true;
      ((OverviewFragmentV2Injector) generatedComponent()).injectOverviewFragmentV2((OverviewFragmentV2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // The flag is false until the first wrapper exists, so before attach this returns null; once
    // the flag is set, the cached wrapper is still returned after the superclass context is gone.
    if (super.getContext() == null && !contextWrapperFromParent) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cached wrapper is never rebuilt, so attaching to a different activity than the one it
    // wraps fails here.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(3288));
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
