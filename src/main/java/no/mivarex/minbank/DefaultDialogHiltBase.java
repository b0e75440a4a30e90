/*
 * Hilt base for DefaultDialogFragment built on BaseFragment with a layout id and a Flow. The first
 * attach wraps the host context with this fragment and casts the fragment component to
 * DefaultDialogInjectable to inject the fields once. A lazily created component manager backs
 * generatedComponent, injection and the wrapped view-model factory. The inflater is cloned onto a
 * component-aware wrapper, and getContext returns that wrapper after attach.
 */
package no.mivarex.minbank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment;
import app.flow.screens.DefaultDialogInjectable;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import no.mivarex.eufemia.library.Flow;

import strings.StringLookup;

public abstract class DefaultDialogHiltBase extends BaseFragment
    implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  /**
   * Hilt flag result captured with the wrapper. When true, getContext keeps returning the wrapper
   * after the host context is cleared.
   */
  private boolean contextIsCustom;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Set on the first injection so repeated attaches leave the fields alone.
   */
  private boolean injected = false;

  /**
   * Passes the layout and Flow straight to BaseFragment and does no injection. Injection waits for
   * onAttach.
   */
  DefaultDialogHiltBase(int contentLayoutId, Flow flow) {
    super(contentLayoutId, flow);
  }

  private void ensureContext() {
    // Computed once, so later calls keep the first wrapper and flag even if the host context
    // differs.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsCustom = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    // Both onAttach overloads call this, and Fragment.onAttach(Context) also calls
    // onAttach(Activity) for an activity host, so the flag is what keeps injection to a single
    // run.
    if (!injected) {
      injected = true;
      ((DefaultDialogInjectable) generatedComponent()).injectInto(((DefaultDialogFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning onto a wrapper lets views inflated for the dialog reach this fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before the first attach contextIsCustom is false, so a fragment with no host context reports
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
    // Rejects reattaching to an activity other than the one the existing wrapper was made for. On
    // a first attach the wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.lookup(10245));
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  public final FragmentComponentManager getComponentManager() {
    FragmentComponentManager result = componentManager;
    // Double-checked locking on the volatile field: there is no lock after creation, and the
    // re-read inside the lock prevents two managers.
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
}
