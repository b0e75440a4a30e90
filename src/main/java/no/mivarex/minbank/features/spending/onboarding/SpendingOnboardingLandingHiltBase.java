/*
 * Wires the onboarding landing fragment into its dependency-injection component. The first attach
 * builds a component context from the host, gets the generated component through a
 * FragmentComponentManager created on first use, and calls onLandingShown with this fragment cast
 * to SpendingOnboardingLandingFragment. Later attaches reuse the same wrapper and skip injection.
 * The Activity overload also checks that a reused wrapper belongs to the same activity.
 * getContext, the layout inflater and the default ViewModel factory all route through the
 * component, so views and ViewModels see the injected graph.
 */
package no.mivarex.minbank.features.spending.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import spending.onboarding.SpendingOnboardingLandingListener;

import no.mivarex.eufemia.library.Flow;

import app.dialog.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class SpendingOnboardingLandingHiltBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Guards only the creation step in componentManager(); reads after creation take no lock.
   */
  private final Object componentLock = new Object();

  /**
   * Volatile, so the unlocked null check in componentManager() sees a manager that was completely
   * constructed by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean fragmentInjected = false;

  SpendingOnboardingLandingHiltBase(int layoutId, Flow flow) {
    super(layoutId, flow);
  }

  /**
   * Injects this fragment through the generated component. {@code fragmentInjected} makes sure
   * this happens only once.
   */
  protected void inject() {
    // The flag is flipped before calling the component. A second onAttach, or a retry after a
    // throw, therefore does nothing.
    if (!fragmentInjected) {
      fragmentInjected = true;
      SpendingOnboardingLandingListener fragmentListener = (SpendingOnboardingLandingListener) generatedComponent();
      // If the runtime class is not a SpendingOnboardingLandingFragment, the cast throws a
      // ClassCastException before onLandingShown runs.
      fragmentListener.onLandingShown(((SpendingOnboardingLandingFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

private ContextWrapper componentContext;

private boolean injected;

  @Override
  public Context getContext() {
    // A null result is possible only before any wrapper exists. Once ensureComponentContext has
    // set injected, the saved wrapper is returned even without a host.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // Creates the wrapper once and keeps it. The injected flag is taken from FragmentGetContextFix
    // at that moment and never changes afterwards.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A surviving wrapper must resolve to the activity being attached; a mismatch makes checkState
    // fail with the looked-up message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(3486));
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same steps as the Activity overload, without the activity match check. Injection stays
    // single because of fragmentInjected.
    ensureComponentContext();
    inject();
  }

  // Inflated views get the component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The layout inflater is re-cloned around a component-aware context, so custom views inflated
    // for this fragment can reach injected bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: at most one createComponentManager call per instance, even with
    // concurrent first callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns a new component manager. Override this to provide a custom {@link FragmentComponentManager}. */
  protected FragmentComponentManager createComponentManager() {
    // Override point for a different manager; it runs once, inside the lock.
    return new FragmentComponentManager(this);
  }
}
