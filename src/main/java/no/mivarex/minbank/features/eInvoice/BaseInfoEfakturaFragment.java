/*
 * Links a dialog fragment to a Dagger Hilt component. A FragmentComponentManager is built on first
 * use and supplies the component, which is cast to InfoEfakturaDialogInjector so it can fill the
 * subclass's fields. Attaching the fragment drives the flow: onAttach creates the wrapped context
 * once and then injects once. getContext and onGetLayoutInflater hand out wrapped contexts so that
 * lookups from the fragment and its views go through the component, and the ViewModel factory is
 * wrapped the same way.
 */
package no.mivarex.minbank.features.eInvoice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import no.mivarex.eufemia.library.Flow;

import app.dialog.BaseFragment;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInfoEfakturaFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private ContextWrapper componentContext;
  /**
   * Makes inject run once even when both onAttach overloads fire for the same attach.
   */
  private boolean injectionDone = false;
  private boolean contextWrapperEnabled;

  BaseInfoEfakturaFragment(int contentLayoutId, Flow flow) {
    super(contentLayoutId, flow);
  }

  private void initContext() {
    if (componentContext == null) {
      // Built once per instance; later calls keep this first wrapper even if super.getContext()
      // changes.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injectionDone) {
      injectionDone = true;
      // The component must implement InfoEfakturaDialogInjector or this cast throws
      // ClassCastException. The unchecked cast below assumes this instance is an
      // InfoEfaktura2dot0DialogFragment.
      InfoEfakturaDialogInjector injector = (InfoEfakturaDialogInjector) generatedComponent();
      injector.injectDialog(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // Views inflated through this clone see the component-backed context instead of the plain host
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Creates and returns a new {@link FragmentComponentManager} instance for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's usual factory, keeping it as the fallback, so ViewModels requested from
    // this fragment go through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before initContext has run, the flag defaults to false, so an unattached fragment returns
    // null rather than building a wrapper around a null context.
    if (super.getContext() == null && !contextWrapperEnabled) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The component context must belong to the activity this fragment is attached to.
    Preconditions.checkState(
        componentContext == null ||
            FragmentComponentManager.findActivity(componentContext) == activity,
        StringLookup.lookup(4532));
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  /**
   * Returns the {@link FragmentComponentManager} instance, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked first read see a fully built
    // manager, and the lock makes createComponentManager run once when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
