/*
 * Hooks AgreementsFragment into Hilt: a FragmentComponentManager built on first use supplies the
 * component, which is cast to AgreementsFragmentCallback so that attachFragment injects this
 * fragment. Attaching creates a fragment-bound wrapper of the host context before injecting, and
 * injection happens once per instance. getContext and the layout inflater expose that wrapper, and
 * ViewModels default to a Hilt-wrapped factory.
 */
package no.mivarex.minbank.features.payments.agreements;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import agreementlist.AgreementsFragmentCallback;

import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.StandardFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

public abstract class AgreementsFragmentBase extends StandardFlowScreen implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Only subclasses in this package can call this; it forwards the content layout id to
   * StandardFlowScreen.
   */
  AgreementsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper contextWrapper;
  private boolean contextWrapperFromParent;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  // Creates the component manager once, using double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating a manager.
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
   * Never cleared, so injection happens at most once even across a detach and re-attach of the
   * same instance.
   */
  private boolean injected;

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AgreementsFragmentCallback) generatedComponent()).attachFragment((AgreementsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextWrapperFromParent) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left over from an earlier attach must wrap this same activity; otherwise this
    // check throws with a StringLookup message.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity, StringLookup.get(6131));
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }
}
