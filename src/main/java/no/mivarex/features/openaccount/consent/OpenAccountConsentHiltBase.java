/*
 * Base for the consent fragment that gets its dependencies through Hilt. The first attach wraps
 * the host context with this fragment and then casts the fragment component to
 * ConsentFragmentInjector to fill the fields once. A lazily created component manager backs
 * generatedComponent, injection and the view-model factory, and the inflater is cloned onto a
 * wrapper around that component. getContext returns the wrapper instead of the plain host context
 * once the fragment has been attached.
 */
package no.mivarex.features.openaccount.consent;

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

public abstract class OpenAccountConsentHiltBase extends Fragment
    implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  /**
   * Taken from the Hilt flag when the wrapper is built. When true, getContext keeps returning the
   * wrapper after the host context becomes null.
   */
  private boolean contextIsCustom;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Set by the first injectFragment so that later attaches skip injection.
   */
  private boolean injected = false;

  OpenAccountConsentHiltBase() {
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
    // Views inflated with the cloned inflater get a context that can reach this fragment's
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager getComponentManager() {
    FragmentComponentManager result = componentManager;
    // Double-checked locking: the volatile read avoids the lock once the manager exists, and the
    // re-read under the lock stops two threads from each creating a manager.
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
    // Both onAttach overloads call this, and Fragment.onAttach(Context) itself calls
    // onAttach(Activity) when the host is an activity, so without the flag one attach would inject
    // twice.
    if (!injected) {
      injected = true;
      ((ConsentFragmentInjector) generatedComponent()).injectConsentFragment(((OpenAccountConsentFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before the first ensureContext, contextIsCustom is still false, so a fragment that was never
    // attached reports null like a plain Fragment.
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
    // Fails the state check if an earlier wrapper belongs to a different activity than the one now
    // attaching. On a first attach the wrapper is null and the check passes.
    Preconditions
        .checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            StringLookup.lookup(692));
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
