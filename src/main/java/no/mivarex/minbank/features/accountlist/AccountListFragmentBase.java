/*
 * Connects an AccountListFragment, a BaseToolbarFragment, to Hilt. The FragmentComponentManager is
 * made once on first request, getContext and the layout inflater return wrappers bound to this
 * fragment, and fields are injected when the fragment first attaches. Both onAttach overloads do
 * the platform attach, then create the wrapper, then inject, so the wrapper is in place while
 * injection runs. Detaching clears neither the wrapper nor the injected flag, so a second attach
 * keeps the first wrapper and injects nothing.
 */
package no.mivarex.minbank.features.accountlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import no.mivarex.eufemia.library.Flow;

import app.flow.screens.BaseToolbarFragment;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AccountListFragmentBase extends BaseToolbarFragment implements GeneratedComponentManagerHolder {
  // Wrapper around the host context, handed out by getContext() once created.
  private ContextWrapper contextWrapper;

  /**
   * Filled from Hilt's context-fix flag on first wrap; when true, getContext returns the wrapper
   * even after the base context becomes null.
   */
  private boolean hasWrappedContext;

  /**
   * Volatile so threads reading the manager outside the lock see it only after it is fully
   * constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AccountListFragmentBase(int contentLayoutId, Flow flow) {
    // The layout id and Flow go to BaseToolbarFragment unchanged.
    super(contentLayoutId, flow);
  }

  // Creates the context wrapper the first time a base context is available.
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Only the first call while no wrapper exists does anything; both fields then reflect that
      // first host context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned with a wrapper around it, so views it inflates resolve through this
    // fragment's component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock because another thread may have created the manager after
        // the first check.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Fragment when the Fragment is first attached.
   */
  protected void injectOnce() {
    if (!injected) {
      // Set before inject, so a nested call during injection does not inject a second time.
      injected = true;
      ((AccountListInjector) generatedComponent()).inject(UnsafeCasts.<AccountListFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a base context there is nothing to wrap, unless the context check allowed it.
    if (super.getContext() == null && !hasWrappedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before the wrapper is built here, so the check covers only a wrapper kept from an
    // earlier attach.
    ContextWrapper wrappedContext = contextWrapper;
    // An existing wrapper must belong to the activity being attached.
    Preconditions.checkArgument(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            StringLookup.lookup(11732));
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // This overload does not compare an existing wrapper with the new host.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }
}
