/*
 * Base fragment that gives the tag overview screen Hilt injection on a plain Fragment. It creates
 * its FragmentComponentManager lazily and injects TagOverviewFragment through the
 * TagOverviewInjector component once attached. It also hands out contexts and layout inflaters
 * wrapped around this fragment, so lookups resolve through the fragment component. ViewModels use
 * Hilt's fragment factory on top of the superclass default.
 */
package no.mivarex.minbank.features.tag.overview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import strings.StringLookup;

public abstract class TagOverviewBaseFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Volatile, because the null check outside the lock must see a manager that is fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  /**
   * Runs its body only while no wrapper exists, so the first host context fixes the wrapper and
   * the getContext fix flag for the fragment's lifetime.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, this returns null, unless an earlier attach found the fix flag
    // disabled; then the stored wrapper is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  protected void inject() {
    // The flag guards against double injection, since both onAttach overloads call this during one
    // attach.
    if (!injected) {
      injected = true;
      ((TagOverviewInjector) generatedComponent()).inject(((TagOverviewFragment) UnsafeCasts.unsafeCast(this)));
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper, as on a first attach, passes. Otherwise the wrapper's activity must be the
    // same instance as the argument, or checkState throws with the looked-up message.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        StringLookup.get(11806));
    injectIfNeeded();
    inject();
  }
}
