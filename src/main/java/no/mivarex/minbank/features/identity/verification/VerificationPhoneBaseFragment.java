/*
 * Injects a plain fragment's dependencies through Hilt, using VerificationPhoneEntryPoint.
 * Attaching wraps the base context once, verifies the activity against any earlier wrapper, then
 * injects a single time. getContext and onGetLayoutInflater both expose wrapped contexts, so
 * anything resolved from this fragment finds its component. The component manager is created on
 * first demand and cached.
 */
package no.mivarex.minbank.features.identity.verification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class VerificationPhoneBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean hasDefaultContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  VerificationPhoneBaseFragment() {
    super();
  }

  /**
   * Runs its body only while no wrapper exists. The flag is read at that moment and kept for every
   * later getContext call.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDefaultContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public @NonNull LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The volatile field lets readers skip the lock after creation. The re-check inside
   * componentLock stops two threads from each building a manager.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Because injected flips before injectPhoneFragment runs, repeated attaches inject at most once.
   * The runtime type must be VerificationPhoneFragment.
   */
  protected void injectFragmentIfNeeded() {
    if (!injected) {
      injected = true;
      ((VerificationPhoneEntryPoint) generatedComponent()).injectPhoneFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public @Nullable Context getContext() {
    // With no base context and the flag false, the fragment reports null; otherwise the cached
    // wrapper is returned.
    if (super.getContext() == null && !hasDefaultContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Guards against reattaching to another activity. It is skipped when this is the first attach
    // and no wrapper has been made.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, StringLookup.get(4730));
    ensureContextWrapper();
    injectFragmentIfNeeded();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragmentIfNeeded();
  }
}
