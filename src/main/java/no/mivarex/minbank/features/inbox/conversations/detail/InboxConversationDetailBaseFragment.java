package no.mivarex.minbank.features.inbox.conversations.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.g_2;

import dialog.ContentFragment;

import strings.StringLookup;

/**
 * Conversation detail base with no constructor of its own; builds its component lazily and injects
 * the fragment once on the first attach.
 */
public abstract class InboxConversationDetailBaseFragment extends ContentFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean hasDefaultContext;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so a repeat attach callback never injects again.
   */
  private boolean injected = false;

  /**
   * Only the first call builds the wrapper; later calls keep it.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = g_2.b(super.s(), this);
      hasDefaultContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.s());
    }
  }

  @Override
  public @NonNull LayoutInflater G0(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.G0(savedInstanceState);
    // Returns an inflater copy bound to this fragment, leaving the inflater from super unchanged.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field plus the inner check keep creation to one manager
   * under races.
   */
  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void injectFragmentIfNeeded() {
    if (!injected) {
      injected = true;
      ((InboxConversationDetailEntryPoint) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public @NonNull ViewModelProvider.Factory l() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.l());
  }

  @Override
  public @Nullable Context s() {
    // Null only when there is no base context and no earlier wrapper recorded a default one.
    if (super.s() == null && !hasDefaultContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void t0(@NonNull Activity activity) {
    super.t0(activity);
    ContextWrapper componentContext = this.componentContext;
    // Runs before the wrapper is built, so only a wrapper from an earlier attach is compared with
    // this activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || g_2.e(componentContext) == activity, StringLookup.get(9027));
    ensureContextWrapper();
    injectFragmentIfNeeded();
  }

  @Override
  public void u0(@NonNull Context context) {
    // Both attach callbacks wrap and inject; the injected flag makes the later one a no-op.
    super.u0(context);
    ensureContextWrapper();
    injectFragmentIfNeeded();
  }
}
