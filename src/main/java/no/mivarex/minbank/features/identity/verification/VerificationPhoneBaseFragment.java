package no.mivarex.minbank.features.identity.verification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.g_2;

import strings.StringLookup;

/**
 * Phone verification base: builds its injection component lazily and injects the fragment once, on
 * the first attach callback.
 */
public abstract class VerificationPhoneBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean hasDefaultContext;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injection call, so a second attach callback skips it.
   */
  private boolean injected = false;

  VerificationPhoneBaseFragment() {
    super();
  }

  /**
   * Only the first call builds the wrapper; later calls keep that one.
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
    // Returns a copy of the inflater bound to this fragment, leaving the inflater from super as it
    // was.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  /**
   * The volatile field and inner null check let exactly one manager be created when threads race.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectFragmentIfNeeded() {
    if (!injected) {
      injected = true;
      ((VerificationPhoneEntryPoint) generatedComponent()).injectPhoneFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Checked before the wrapper is built, so the first attach passes and a later one must match
    // the earlier activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || g_2.e(componentContext) == activity, StringLookup.get(4730));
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
