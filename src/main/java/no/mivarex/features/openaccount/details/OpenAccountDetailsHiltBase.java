/*
 * Base for the details fragment that gets its dependencies through Hilt. The first attach builds a
 * context wrapper around the host context and this fragment, then casts the fragment component to
 * DetailsFragmentInjector and fills the fields once. One lazily created component manager serves
 * generatedComponent, injection and the wrapped view-model factory. The layout inflater is cloned
 * onto a wrapper so inflated views can reach the component, and getContext hands out the wrapper
 * after attach.
 */
package no.mivarex.features.openaccount.details;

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

public abstract class OpenAccountDetailsHiltBase extends Fragment
    implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  /**
   * Taken from the Hilt flag when the wrapper is first built. When true, getContext keeps
   * returning the wrapper even after the host context is gone.
   */
  private boolean contextIsCustom;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Set by the first injectFragment so that repeated attaches do not inject a second time.
   */
  private boolean injected = false;

  OpenAccountDetailsHiltBase() {
  }

  private void ensureContext() {
    // The wrapper and the flag are computed once. Later calls keep the first values even if the
    // host context changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsCustom = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager getComponentManager() {
    FragmentComponentManager result = componentManager;
    if (result == null) {
      // The volatile field is read once without the lock and then re-read inside it, so concurrent
      // first callers end up sharing one manager.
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
    // Fragment.onAttach(Context) also calls onAttach(Activity) when hosted by an activity, and
    // both overloads reach here, so the flag limits injection to one run.
    if (!injected) {
      injected = true;
      ((DetailsFragmentInjector) generatedComponent()).injectDetailsFragment(((OpenAccountDetailsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Until the first attach, contextIsCustom is false, so a fragment with no host context returns
    // null.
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
    // Rejects attaching to an activity other than the one the existing wrapper was made for. A
    // first attach has no wrapper yet and always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.lookup(14104));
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
