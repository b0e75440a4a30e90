/*
 * Wires a forms-flow page into Hilt dependency injection. It lazily creates one
 * FragmentComponentManager per fragment and wraps the fragment's context and layout inflater so
 * lookups reach that component. Default ViewModel creation goes through Hilt's fragment factory.
 * On attach it builds the wrapped context first and then injects the fragment once through
 * AddEditRecipientFragmentInjector, so injected members are ready once onAttach returns.
 */
package no.mivarex.minbank.features.recipients;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.FormsFlowPage;

import strings.StringLookup;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddEditRecipientFragmentBase extends FormsFlowPage implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by ensureComponentContext and then kept for the fragment's lifetime, including
   * across reattaches.
   */
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private boolean disableContextFallback;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call in injectIfNecessary, so a second onAttach on the same instance
   * does not inject again.
   */
  private boolean injected = false;

  AddEditRecipientFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper; when true, getContext keeps returning the wrapper even
      // after the host context has become null.
      disableContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a component-aware wrapper makes views inflated through it
    // receive that wrapper as their context, so they can reach the fragment component.
    return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the unsynchronized null check keeps the common path lock-free, and the
   * second check inside the lock stops a racing thread from creating a second manager.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AddEditRecipientFragmentInjector) generatedComponent()).injectAddEditRecipientFragment((AddEditRecipientFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach super.getContext() is null and this returns null, unless the fallback flag was
    // captured as true on an earlier attach.
    if (super.getContext() == null && !disableContextFallback)  {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // On a reattach the existing wrapper must belong to the same activity, otherwise checkState
    // throws with the looked-up message; the wrapper is never rebuilt for a new activity.
    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(8585));
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNecessary();
  }
}
