/*
 * Connects a dismissible sheet fragment to Hilt injection. Each onAttach overload first calls
 * super.onAttach, then builds a context wrapper from the host context, then has the component from
 * componentManager() inject the fragment as a CustomerServiceLinksFragment. getContext(), the
 * layout inflater and the default ViewModel factory are all routed through that component.
 */
package no.mivarex.minbank.features.customerservicelinks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.DismissibleSheetFragment;

import no.mivarex.eufemia.library.Flow;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CustomerServiceLinksFragmentBase extends DismissibleSheetFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private final Object componentLock;
   private volatile FragmentComponentManager componentManager;
   /**
    * Read from Hilt's fragment getContext fix flag; when true, getContext() keeps returning the
    * wrapper after the host context becomes null.
    */
   private boolean disableGetContext;
   /**
    * Lets inject() run its body only once, because both onAttach overloads call it.
    */
   private boolean injected;

   CustomerServiceLinksFragmentBase(int contentLayoutId, Flow flow) {
      super(contentLayoutId, flow);
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Builds the wrapper only on first use. Later calls keep it, and onAttach(Activity) relies on
    * that kept wrapper to detect a different activity.
    */
   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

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

   /**
    * The flag is set before injecting, so a repeated call does nothing. If the component is not a
    * CustomerServiceLinksFragmentInjector, or this is not a CustomerServiceLinksFragment, a cast
    * throws ClassCastException.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((CustomerServiceLinksFragmentInjector)this.generatedComponent()).injectFragment((CustomerServiceLinksFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      // Returns null when there is no host context and the fix flag is off, like a detached
      // fragment. Otherwise it creates the wrapper if needed and returns it instead of the raw
      // host context.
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
      // Passes when no wrapper exists yet or when the wrapper's activity is the one now attaching.
      // Reattaching to another activity makes checkState throw IllegalStateException with a
      // looked-up message.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, StringLookup.get(8366));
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
