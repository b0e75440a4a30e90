/*
 * Hilt injection base for the filter bottom sheet. On attach it builds a wrapped context once,
 * then injects the fragment once through the component that componentManager() creates lazily.
 * getContext and both onAttach overloads use that cached wrapper, while onGetLayoutInflater wraps
 * its inflater afresh. The hasGeneratedContext flag decides whether getContext keeps returning the
 * wrapper after the fragment's own context is gone. The component must implement
 * FilterBottomSheetInjector, and the instance must be a FilterBottomSheetDialogFragment.
 */
package no.mivarex.minbank.features.filter.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.BaseBottomSheetFragment;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseFilterBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean hasGeneratedContext;

  /**
   * The wrapper is created once. Later attaches reuse it, and onAttach(Activity) checks that it still matches the
   * activity.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper; when true, getContext keeps returning the wrapper
      // even after super.getContext() becomes null.
      hasGeneratedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Inflated views get an inflater cloned onto the context from FragmentComponentManager.createContextWrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before the first attach contextWrapper is null and the flag is still false, so null is
    // returned here instead of building a wrapper around a null base context.
    if (super.getContext() == null && !hasGeneratedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override 
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a re-attach the cached wrapper must belong to this same activity; otherwise checkState
    // throws IllegalStateException rather than reuse a context from another activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.a(13103));
    ensureContextWrapper();
    injectFragment();
  }

  /**
   * Both onAttach calls may run, and the injected flag keeps injection to one call.
   */
  @Override 
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  /**
   * Returns the component manager, creating it once on first use.
   */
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

  protected void injectFragment() {
    if (!injected) {
      // The explicit cast below is checked at run time: if this is not a
      // FilterBottomSheetDialogFragment, or the component does not implement
      // FilterBottomSheetInjector, ClassCastException is thrown.
      injected = true;
      ((FilterBottomSheetInjector) generatedComponent()).injectFragment(
          (FilterBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
