package no.mivarex.minbank.features.environmentswitcher.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for a bottom sheet that wraps its context and injects the fragment once, whichever attach
 * callback runs first.
 */
public abstract class EnvironmentSwitcherBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean hasGeneratedContext;

  EnvironmentSwitcherBottomSheetBase() {
    super();
  }

  /**
   * The wrapper is built once from the base context. Later attaches reuse it, which is why onAttach(Activity)
   * checks that it belongs to the same activity.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasGeneratedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Views inflated by this fragment use an inflater cloned onto the context from
   * FragmentComponentManager.createContextWrapper, not the plain one from super.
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

  /**
   * Returns null only while the base context is null and hasGeneratedContext is false. Otherwise
   * it builds the wrapper on first use and returns it.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasGeneratedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * super.onAttach runs first so super.getContext() is available to ensureContextWrapper.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before ensureContextWrapper, so the check only compares a wrapper left
    // from an earlier attach against this activity.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.a(5513));
    ensureContextWrapper();
    injectFragment();
  }

  /**
   * Both onAttach(Activity) and onAttach(Context) may run on one attach, and the injected flag keeps that to a single injection.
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

  /**
   * Creates a new component manager to be stored in this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag is set before the call, so injection runs once even if attach callbacks repeat.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((EnvironmentSwitcherFragmentInjector) generatedComponent()).injectFragment((EnvironmentSwitcherFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
