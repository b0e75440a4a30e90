/*
 * Base fragment that connects NonCustomerSavingsFragment to Dagger Hilt. A single
 * FragmentComponentManager, created on first request, supplies the generated component. The cached
 * context wrapper and the wrapped inflater route this fragment's context lookups to that manager.
 * Attach builds the wrapper before calling inject(), which injects only the first time.
 */
package no.mivarex.features.noncustomer.savings;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import strings.StringLookup;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NonCustomerSavingsBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean contextFromActivity;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  NonCustomerSavingsBaseFragment() {}

  private void initContext() {
    if (componentContext == null) {
      // Runs only while no wrapper exists, and nothing here clears the field, so the first host
      // context wrapped is the one kept.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater is a clone bound to a component-backed wrapper, so views inflated
    // through it get that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager for this fragment, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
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
   * Creates the component manager. Subclasses may override this.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Raised before injection, so the two onAttach overloads together inject at most once per
      // instance.
      injected = true;
      ((NonCustomerSavingsInjector) generatedComponent()).injectNonCustomerSavingsFragment((NonCustomerSavingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built around the framework's default factory, which is passed in
    // as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public android.content.Context getContext() {
    // Example: before any attach, the host context is null and the flag is still false, so this
    // returns null. If the flag was set true when the wrapper was built, the cached wrapper comes
    // back even while the host context is null.
    if (super.getContext() == null && !contextFromActivity) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, StringLookup.lookup(12987));
    initContext();
    inject();
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }
}
