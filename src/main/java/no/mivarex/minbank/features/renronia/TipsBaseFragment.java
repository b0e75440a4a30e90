/*
 * Base screen for the tips fragment that adds Hilt injection to a StandardFlowScreen. A lazily
 * created FragmentComponentManager supplies the component. That component is cast to TipsInjector
 * to inject the concrete TipsFragment once it is attached. Contexts handed out by getContext and
 * onGetLayoutInflater are wrapped around this fragment. ViewModel creation goes through Hilt's
 * fragment factory, which wraps the superclass default.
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

import app.renronia.bind.TipsInjector;

import strings.StringLookup;

import app.flow.screens.StandardFlowScreen;

public abstract class TipsBaseFragment extends StandardFlowScreen implements GeneratedComponentManager {
  /**
   * Read without the lock on the fast path, so volatile is needed to make the publication by
   * createComponentManager visible to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  /**
   * Only subclasses in this package can call this; the content layout id passes through to
   * StandardFlowScreen.
   */
  TipsBaseFragment(int contentLayoutId) {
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
   * The wrapper is built on the first call only, around the host context present then. The
   * getContext fix flag is read from that same context.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While no host context exists, null is returned unless the flag was found disabled on an
    // earlier attach; in that case the retained wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  protected void inject() {
    // Both onAttach overloads reach this, so the flag keeps the component's inject call to one per
    // fragment instance.
    if (!injected) {
      injected = true;
      ((TipsInjector) generatedComponent()).inject(((TipsFragment) UnsafeCasts.unsafeCast(this)));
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
    // The check passes on a first attach, when the wrapper is null. On a later attach it passes
    // only if the wrapper's activity is the one now passed; otherwise checkState throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.get(12721));
    injectIfNeeded();
    inject();
  }
}
