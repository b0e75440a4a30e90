/*
 * Base fragment that connects a fragment to a Hilt fragment component and hands the fragment to a
 * DeepLinkListener. Either onAttach overload builds a context wrapper through
 * ensureComponentContext and then calls injectDeepLinkFragment, so injection happens during
 * attachment and only once per instance because of the injected flag. getContext and
 * onGetLayoutInflater return wrapped contexts, so context lookups and inflated views go through
 * this fragment's component. The component manager is created on first use with double-checked
 * locking on a volatile field, and generatedComponent always goes through it.
 */
package no.mivarex.minbank.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.deeplink.DeepLinkListener;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ManagedComponentFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Set from FragmentGetContextFix only when the wrapper is first built, so it is false until the
   * first ensureComponentContext call.
   */
  private boolean disableGetContext;

  ManagedComponentFragment() {}

  /**
   * Builds the wrapper and reads the flag only once; later calls, such as from a second onAttach,
   * keep the first wrapper.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper of itself, so views inflated for this fragment see a
    // context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final FragmentComponentManager componentManager() {
    // The first null check skips the lock once the manager exists; the second one, under the lock,
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    // Override point; componentManager calls it at most once per instance.
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    // The first call builds the manager, and injectDeepLinkFragment makes this call during
    // onAttach.
    return componentManager().generatedComponent();
  }

  /**
   * Injects this fragment only once.
   */
  protected void injectDeepLinkFragment() {
    if (!injected) {
      // The flag is set before the listener runs, so a repeated call during or after injection
      // does nothing.
      injected = true;
      ((DeepLinkListener) generatedComponent())
              .onDeepLinkFragment(
                      (DeepLinkFragment) UnsafeCasts.unsafeCast(this)
              );
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels can come from the fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Without a host context there is nothing to wrap, unless the flag says otherwise
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    // Reached when there is a host context, or when there is none and the flag is set; returns the
    // one cached wrapper.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentContext;
    // An existing wrapper must resolve to the activity now passed in; attaching to a different
    // activity fails this check and does not reuse the old wrapper.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        StringLookup.lookup(13765));
    ensureComponentContext();
    injectDeepLinkFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectDeepLinkFragment();
  }

  /**
   * Created on attach and then reused; getContext returns it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager published under the lock is seen fully by threads that skip the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectDeepLinkFragment so the listener is called only once.
   */
  private boolean injected = false;
}
