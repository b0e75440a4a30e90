/*
 * Connects a flow-screen fragment to its dependency-injection component. On attach it wraps the
 * host context in a component context, creates the FragmentComponentManager when first needed, and
 * passes the fragment, cast to SpendingMetaCategoryDetailFragment, to the generated component's
 * attach method. getContext and onGetLayoutInflater both hand out the wrapped context, and the
 * default ViewModel factory is routed through Hilt's fragment factory. The manager is built at
 * most once per instance under a lock. The inject step runs at most once, although both onAttach
 * overloads call it.
 */
package no.mivarex.minbank.features.spending.maincategories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import app.spending3.SpendingDetailListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class MainCategoriesHiltBase extends StandardFlowScreen implements GeneratedComponentManagerHolder {
  /**
   * Private monitor used only by componentManager(), so that creating the manager is the only work
   * that contends for it.
   */
  private final Object componentLock = new Object();

  /**
   * Volatile, so a thread that reads a non-null value outside the lock also sees a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean fragmentInjected = false;

  MainCategoriesHiltBase(int layoutId) {
    super(layoutId);
  }

  /**
   * Builds the wrapper from the host context only while none exists, so a later attach keeps the
   * first wrapper. It also stores the FragmentGetContextFix flag in injected, which getContext
   * reads.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Inflated views get the component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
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

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read covers the usual case, and the second check inside
    // the lock stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns a new component manager. Override this to provide a custom {@link FragmentComponentManager}. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component. {@code fragmentInjected} makes sure
   * this happens only once.
   */
  protected void inject() {
    if (!fragmentInjected) {
      // The flag is set before the component call, so if attach throws, the call is not repeated
      // on a later attach.
      fragmentInjected = true;
      // The explicit cast requires the runtime instance to be a
      // SpendingMetaCategoryDetailFragment; any other subclass fails here with a
      // ClassCastException.
      SpendingDetailListener fragmentListener = (SpendingDetailListener) generatedComponent();
      fragmentListener.attach(((SpendingMetaCategoryDetailFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

private ContextWrapper componentContext;

private boolean injected;

  @Override
  public Context getContext() {
    // With no host, getContext returns null unless injected is true. injected can only be true
    // after ensureComponentContext has run, so in that case the wrapper built earlier is returned.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a re-attach, an existing wrapper must point at the same activity. Otherwise checkState
    // fails with the looked-up message rather than reusing a wrapper bound to another host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(11505));
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // On the usual attach path this runs together with the Activity overload; fragmentInjected
    // keeps injection to a single call.
    ensureComponentContext();
    inject();
  }
}
