/*
 * Adds Hilt injection to a content fragment. The first attach creates a context wrapper tied to
 * this fragment, confirms the activity matches any existing wrapper, and injects once through
 * InboxConversationDetailEntryPoint. The wrapper is reused by getContext, and a fresh one is made
 * for each inflater clone. A lazily built component manager backs generatedComponent.
 */
package no.mivarex.minbank.features.inbox.conversations.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dialog.ContentFragment;

import strings.StringLookup;

public abstract class InboxConversationDetailBaseFragment extends ContentFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean hasDefaultContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Wraps only when no wrapper exists yet, capturing the getContext flag from the same base
   * context.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The null check outside the lock is the fast path. The one inside componentLock keeps creation
   * to a single call per instance.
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

  /**
   * Sets the flag first, so both onAttach overloads together inject once. The instance must be an
   * InboxConversationDetailFragment.
   */
  protected void injectFragmentIfNeeded() {
    if (!injected) {
      injected = true;
      ((InboxConversationDetailEntryPoint) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public @Nullable Context getContext() {
    // Null is returned only when there is no base context and the recorded flag is false.
    // Otherwise the first wrapper is returned.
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
    // Throws if a wrapper already exists for a different activity; the first attach always passes.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, StringLookup.get(9027));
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
