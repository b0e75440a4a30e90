/*
 * Connects an AccountConditionsDebitFragment to Hilt. One FragmentComponentManager is created
 * lazily and shared, getContext and the layout inflater hand out wrappers tied to this fragment,
 * and fields are injected on the first attach. Both onAttach overloads call the platform attach,
 * then build the wrapper, then inject, so the wrapper exists before injection runs. The wrapper
 * and the injected flag outlive a detach, so a re-attached fragment keeps its first wrapper and is
 * not injected again.
 */
package no.mivarex.minbank.features.accountcondition.debit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AccountConditionsDebitFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  // Wrapper around the host context, handed out by getContext() once created.
  private ContextWrapper contextWrapper;

  /**
   * True when Hilt's context-fix flag is disabled for the first host context; getContext then
   * keeps returning the wrapper after the base context is gone.
   */
  private boolean hasWrappedContext;

  /**
   * Volatile so the double-checked lock in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AccountConditionsDebitFragmentBase() {}

  // Creates the context wrapper the first time a base context is available.
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Only the first call while the wrapper is null does any work; the flag is read from that
      // same host context at that moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this fragment get a context that wraps the inflater and is tied to this
    // fragment.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
      synchronized (componentManagerLock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Inject the Fragment when the Fragment is first attached.
   */
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject runs, so a nested call made during injection returns without
      // injecting a second time.
      injected = true;
      ((AccountConditionsDebitInjector) generatedComponent()).inject(UnsafeCasts.<AccountConditionsDebitFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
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
    // Read before ensureContextWrapper, so the check only sees a wrapper left from an earlier
    // attach.
    ContextWrapper wrappedContext = contextWrapper;
    // An existing wrapper must belong to the activity being attached.
    Preconditions.checkArgument(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            StringLookup.lookup(1105));
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // This overload makes no host check; an existing wrapper is kept as it is.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }
}
