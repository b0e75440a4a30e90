package no.mivarex.minbank.features.cardlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.cardlist.CardListInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the card list screen. It builds one component manager per instance, wraps the context
 * once, and injects at most once across both attach callbacks.
 */
public abstract class HiltCardListFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();
  private boolean injected;
  private ContextWrapper contextWrapper;
  private boolean isInjectedContext;

  HiltCardListFragment(final int layoutId) {
    super(layoutId);
    injected = false;
  }

  /**
   * The wrapper is built only once. isInjectedContext is captured from super.getContext() at that same
   * moment and is not refreshed later.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapped context, so views inflated by this fragment see that
    // wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Runs at most once per instance. Subclasses may override it to supply another manager.
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Both onAttach(Activity) and onAttach(Context) call inject(). The flag makes the second call do nothing.
    if (!injected) {
      injected = true;
      ((CardListInjector) generatedComponent()).inject((CardListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while super.getContext() is null and no wrapper has been made with
    // isInjectedContext set. After that, the cached wrapper is returned.
    if (super.getContext() == null && !isInjectedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    // This is read before ensureContextWrapper(), so the check only applies to a wrapper left from
    // an earlier attach.
    final ContextWrapper wrapper = contextWrapper;

    // A first attach (no wrapper yet) passes. A wrapper built for a different activity fails the
    // check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.get(7802));

    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);

    // Same setup as onAttach(Activity), but with no check against an activity.
    ensureContextWrapper();
    inject();
  }
}
