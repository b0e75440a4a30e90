/*
 * Attaches a plain AndroidX fragment to Hilt injection through a lazily created
 * FragmentComponentManager. On attach, after super.onAttach, it wraps the host context once and
 * asks the component, cast to CustomTabLauncherFragmentInjector, to inject the fragment as a
 * CustomTabLauncherFragment. The contexts, inflated views and default ViewModels it hands out are
 * tied to that component.
 */
package no.mivarex.minbank.features.customtablauncher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CustomTabLauncherFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private final Object componentLock;
   private volatile FragmentComponentManager componentManager;
   /**
    * When the Hilt getContext fix is disabled for the host, getContext() returns the stored
    * wrapper even while detached.
    */
   private boolean disableGetContext;
   /**
    * Set before injecting, so the two onAttach overloads, which both call inject(), inject only
    * once.
    */
   private boolean injected;

   CustomTabLauncherFragmentBase() {
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         // Only the first call creates the wrapper. The kept wrapper is what onAttach(Activity)
         // later checks against the attaching activity.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager (double-checked locking).
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   protected void inject() {
      if (!this.injected) {
         // Marking first means a second call, or one made during injection, skips the body. The
         // casts throw ClassCastException if the component or this fragment has another type.
         this.injected = true;
         ((CustomTabLauncherFragmentInjector)this.generatedComponent()).injectFragment((CustomTabLauncherFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      // Returning null here matches a detached fragment. In any other case it lazily creates the
      // wrapper and returns it rather than the host context.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A wrapper tied to a different activity fails checkState with IllegalStateException. The
      // first attach, which has no wrapper yet, always passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, StringLookup.get(9108));
      this.initComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }
}
