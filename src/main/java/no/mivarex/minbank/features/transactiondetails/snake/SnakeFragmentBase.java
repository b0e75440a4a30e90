/*
 * Hilt base for SnakeFragment, a plain Fragment. Attaching wraps the host context and calls
 * SnakeFragmentInjector once to fill the fragment's fields. The FragmentComponentManager is
 * created on first use and reused by every later generatedComponent call. getContext and
 * onGetLayoutInflater return the wrapper, so the fragment and its inflated views resolve the same
 * component; the view model factory is Hilt's, backed by the fragment's default.
 */
package no.mivarex.minbank.features.transactiondetails.snake;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class SnakeFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean injected;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock;
  private boolean fragmentInjected;

  SnakeFragmentBase() {
    this.componentLock = new Object();
    this.fragmentInjected = false;
  }

  private void initializeComponentContext() {
    // Guarded so the wrapper keeps its first host context for the fragment's whole life.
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
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // inner check keeps creation to one.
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
    // Guards against a double call when onAttach(Context) and onAttach(Activity) both run for one
    // attach.
    if (this.fragmentInjected) {
      return;
    }
    this.fragmentInjected = true;
    ((SnakeFragmentInjector) this.generatedComponent()).injectFragment((SnakeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Null before attach unless the fix flag is disabled.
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
    // A wrapper left from an earlier attach must point to this activity, or the check throws
    // IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.lookup(538));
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
