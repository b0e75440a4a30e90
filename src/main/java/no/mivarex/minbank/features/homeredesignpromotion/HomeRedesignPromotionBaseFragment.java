/*
 * Supplies Hilt dependency injection for a dismissible sheet fragment. The first onAttach builds a
 * context wrapper bound to this fragment, checks it against the host activity, and injects the
 * fragment once through HomeRedesignPromotionEntryPoint. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so lookups made from the fragment reach its component. The component
 * manager is created lazily and shared by every caller.
 */
package no.mivarex.minbank.features.homeredesignpromotion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.DismissibleSheetFragment;

import no.mivarex.eufemia.library.Flow;

import strings.StringLookup;

public abstract class HomeRedesignPromotionBaseFragment extends DismissibleSheetFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean hasDefaultContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. Both arguments pass straight
   * to the sheet base class.
   */
  HomeRedesignPromotionBaseFragment(int contentLayoutId, Flow layout) {
    super(contentLayoutId, layout);
  }

  /**
   * The wrapper is built only once; later calls keep the first one even if super.getContext() has changed
   * since.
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
   * Double-checked locking: the volatile read skips the lock once the field is set, and the second
   * check under componentLock keeps createComponentManager to one call per instance.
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
   * The flag is set before the call, so later attaches from either onAttach overload skip
   * injection. This must be a HomeRedesignPromotionFragment, or the cast for injectFragment fails.
   */
  protected void injectFragmentIfNeeded() {
    if (!injected) {
      injected = true;
      ((HomeRedesignPromotionEntryPoint) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public @Nullable Context getContext() {
    // Before the first attach, hasDefaultContext is still false, so an unattached fragment reports
    // null. Once the flag has been recorded as true, the cached wrapper is still returned after
    // super's context is gone.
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
    // Rejects attaching to a different activity than the one an existing wrapper was built for.
    // The first attach passes because no wrapper exists yet.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, StringLookup.get(7912));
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
