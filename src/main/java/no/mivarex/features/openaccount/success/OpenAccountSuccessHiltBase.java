/*
 * Base for the success fragment that gets its dependencies through Hilt. On the first attach it
 * wraps the host context with this fragment and casts the fragment component to
 * SuccessFragmentInjector to fill the fields once. One lazily created component manager is shared
 * by generatedComponent, injection and the wrapped view-model factory. The inflater is cloned onto
 * a wrapper so inflated views can reach the component, and getContext returns that wrapper after
 * attach.
 */
package no.mivarex.features.openaccount.success;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import strings.StringLookup;

public abstract class OpenAccountSuccessHiltBase extends Fragment
    implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  /**
   * Holds the Hilt flag result from when the wrapper was built. When true, the wrapper is still
   * returned after the host context has become null.
   */
  private boolean contextIsCustom;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Flipped by the first injectFragment so later attaches leave the fields as they are.
   */
  private boolean injected = false;

  OpenAccountSuccessHiltBase() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsCustom = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the cloned inflater gives child views a context that can reach this
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager getComponentManager() {
    FragmentComponentManager result = componentManager;
    // Double-checked locking: the unlocked volatile read serves every call after the first, and
    // the second read under the lock prevents a duplicate manager.
    if (result == null) {
      synchronized (componentLock) {
        result = componentManager;
        if (result == null) {
          result = componentManager = createComponentManager();
        }
      }
    }
    return result;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void injectFragment() {
    // Needed because both onAttach overloads call this and Fragment.onAttach(Context) also calls
    // onAttach(Activity) for an activity host.
    if (!injected) {
      injected = true;
      ((SuccessFragmentInjector) generatedComponent()).injectSuccessFragment(((OpenAccountSuccessFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // A fragment that was never attached still has contextIsCustom false, so it gets null here
    // instead of a wrapper built from a null context.
    if (super.getContext() == null && !contextIsCustom) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment reattaches to a different activity than the one behind the existing
    // wrapper. The first attach has no wrapper and passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.lookup(6305));
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }
}
