package no.mivarex.minbank.features.identity.verification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.managers.g_2;

import strings.StringLookup;

/**
 * Email verification base: builds its injection component lazily and injects the fragment once, on
 * the first attach callback.
 */
public abstract class VerificationEmailBaseFragment extends Fragment implements injection.GeneratedComponentHolder {

  private ContextWrapper componentContext;

  private boolean hasDefaultContext;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so a repeat attach callback never injects again.
   */
  private boolean injected = false;

  VerificationEmailBaseFragment() {
    super();
  }

  /**
   * Only the first call builds the wrapper; later calls keep it.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = g_2.b(super.s(), this);
      hasDefaultContext = fragmentcontext.ContextCheck.hasDefaultContext(super.s());
    }
  }

  @Override
  public @NonNull LayoutInflater G0(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.G0(savedInstanceState);
    // Returns a copy of the inflater bound to this fragment rather than changing the inflater from
    // super.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  /**
   * Double-checked locking: volatile makes the stored manager visible, and the inner check stops a
   * racing thread from creating a second one.
   */
  public final g_2 getComponentManager() {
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

  @Override
  public final Object component() {
    return getComponentManager().d();
  }

  protected void injectFragmentIfNeeded() {
    if (!injected) {
      injected = true;
      ((VerificationEmailEntryPoint) component()).injectEmailFragment(injection.ComponentCasts.cast(this));
    }
  }

  @Override
  public @NonNull y0_2.b_2 l() {
    return viewmodel.HiltViewModelFactories.forFragment(this, super.l());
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
    // Runs before the wrapper is built, so only a wrapper left from an earlier attach is checked
    // against this activity.
    injection.StateChecks.check(componentContext == null || g_2.e(componentContext) == activity, StringLookup.get(4719));
    ensureContextWrapper();
    injectFragmentIfNeeded();
  }

  @Override
  public void u0(@NonNull Context context) {
    // Both attach callbacks wrap and inject; the injected flag makes the later call a no-op.
    super.u0(context);
    ensureContextWrapper();
    injectFragmentIfNeeded();
  }
}
