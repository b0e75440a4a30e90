/*
 * Base screen for the all-tips fragment that connects Hilt dependency injection to a
 * StandardFlowScreen. The component manager is created on first request and supplies the injector.
 * Each onAttach overload builds a context wrapper tied to this fragment and then injects the
 * concrete AllTipsFragment, at most once. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so views and lookups reach the fragment-scoped component. The default ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package no.mivarex.minbank.features.renronia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.renronia.bind.AllTipsInjector;

import strings.StringLookup;

import app.flow.screens.StandardFlowScreen;

public abstract class AllTipsBaseFragment extends StandardFlowScreen implements GeneratedComponentManager {
  /**
   * Volatile, so that under double-checked locking a manager published by one thread is seen fully
   * built by another thread without it taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the layout id goes straight to
   * the screen superclass.
   */
  AllTipsBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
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
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  /**
   * Builds the wrapper only once, from whatever host context is present at the first call; a later
   * attach keeps the first wrapper. It also records whether the getContext fix flag is disabled
   * for that context.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is false, so this returns null. After a detach it returns null
    // unless the flag was found disabled, in which case the earlier wrapper is still returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  protected void inject() {
    // The flag stops the second injection when both onAttach overloads run for one attach.
    if (!injected) {
      injected = true;
      ((AllTipsInjector) generatedComponent()).inject(((AllTipsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity, otherwise
    // checkState throws with the looked-up message. A null wrapper means a first attach and always
    // passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.get(12712));
    injectIfNeeded();
    inject();
  }
}
