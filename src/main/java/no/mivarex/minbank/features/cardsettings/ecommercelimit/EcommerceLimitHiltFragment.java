/*
 * Gives a BaseFragment built with a Flow the Hilt plumbing it needs: a per-instance
 * FragmentComponentManager created on first use, a context wrapper and cloned inflater tied to
 * that component, and a view-model factory bound to this fragment. On attach it builds the wrapper
 * first. It then calls onLimitDialogReady on the component cast to CardEcommerceLimitListener,
 * passing this instance as a CardEcommerceLimitDialogFragment.
 */
package no.mivarex.minbank.features.cardsettings.ecommercelimit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import app.dialog.BaseFragment;

import app.listeners.CardEcommerceLimitListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EcommerceLimitHiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once from the base context on the first attach or getContext call, and reused after
   * that.
   */
  private ContextWrapper contextWrapper;

  private boolean needsWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  EcommerceLimitHiltFragment(int contentLayoutId, Flow flow) {
    super(contentLayoutId, flow);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    // The flag allows one call per instance, although both onAttach overloads reach this method.
    if (!injected) {
      injected = true;
      ((CardEcommerceLimitListener) generatedComponent()).onLimitDialogReady(
          (CardEcommerceLimitDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the clone gives views a context that wraps this fragment's component.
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

  @Override
  public Context getContext() {
    // Returns null only while there is no base context and the fix flag is off. needsWrapper stays
    // false until the wrapper has been built, so a fragment that was never attached gets null.
    if (super.getContext() == null && !needsWrapper) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The fragment must not be attached again to a different activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.get(12343));
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    // The Context overload skips the reattachment check; it only builds the wrapper and then
    // injects, in that order.
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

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
}
