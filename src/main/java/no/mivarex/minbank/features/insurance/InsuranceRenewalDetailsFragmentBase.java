/*
 * Hilt base for the insurance renewal details screen, a StandardFlowScreen that gets its content
 * layout id from the constructor. Attaching wraps the host context once, then injects the fragment
 * through its component once; the cached wrapper backs getContext and the layout inflater. The
 * component manager is created lazily on first request and reused after that.
 */
package no.mivarex.minbank.features.insurance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class InsuranceRenewalDetailsFragmentBase extends StandardFlowScreen
    implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and kept afterwards, even if the fragment is attached again.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectIfNeeded so injection happens at most once per fragment instance.
   */
  private boolean injected = false;

  /**
   * True when Hilt's getContext fix is disabled, in which case getContext keeps returning the
   * wrapper after detach.
   */
  private boolean wasContextInjected;

  /**
   * The flag flips before injection, so a second attach finds it set and does nothing.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      InsuranceRenewalDetailsInjector injector =
          (InsuranceRenewalDetailsInjector) generatedComponent();
      injector.injectFragment((InsuranceRenewalDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Builds the wrapper only while none exists, recording the fix flag at the same moment.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      wasContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override()
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before ensureComponentContext, so the activity check only applies when an earlier
    // attach already made a wrapper.
    ContextWrapper componentContext = this.componentContext;
    // The wrapped context must belong to the activity being attached.
    Preconditions.checkArgument(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        StringLookup.lookup(14946));
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override()
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override()
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone whose context is bound to this fragment, so inflated views can reach
    // its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override()
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override()
  public Context getContext() {
    // A detached fragment yields null unless the fix is disabled; in that case, and while
    // attached, the wrapper is returned.
    if (super.getContext() == null && !wasContextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The volatile field plus a second check under the lock means only one manager is ever stored,
   * even with concurrent first calls.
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

  @Override()
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's fragment factory, which takes the superclass factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Passes the content layout id to StandardFlowScreen; package-private, so only same-package
   * subclasses can extend this base.
   */
  InsuranceRenewalDetailsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
