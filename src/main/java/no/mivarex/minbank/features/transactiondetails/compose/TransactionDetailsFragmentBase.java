/*
 * Ties a Fragment to its Hilt component. On attach it wraps the host context, builds one
 * FragmentComponentManager on demand, and injects TransactionDetailsFragment through that
 * component. getContext and the cloned layout inflater hand out the same wrapper, so the fragment
 * and the views it inflates reach the same component. Each onAttach overload sets up the wrapper
 * before inject, and inject fills the fields once per instance.
 */
package no.mivarex.minbank.features.transactiondetails.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class TransactionDetailsFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  /**
   * Holds the result of the context fix flag check, not whether injection ran; getContext reads it
   * once the host is gone.
   */
  private boolean injected;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock;
  /**
   * Raised before the injector call, so a second onAttach on this instance skips injection.
   */
  private boolean fragmentInjected;

  TransactionDetailsFragmentBase() {
    this.componentLock = new Object();
    this.fragmentInjected = false;
  }

  private void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        // Rechecked under the lock so that two threads which both saw null build only one manager.
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (this.fragmentInjected) {
      return;
    }
    this.fragmentInjected = true;
    ((TransactionDetailsFragmentInjector) this.generatedComponent()).injectFragment((TransactionDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Without a host this returns null unless the fix flag is disabled; otherwise it returns the
    // wrapper, built on demand.
    if (super.getContext() == null && !this.injected) {
      return null;
    }
    this.initializeComponentContext();
    return this.contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must resolve to this same activity; attaching elsewhere throws
    // IllegalStateException with a message from StringLookup.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(217));
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }
}
