/*
 * Gives a StandardFlowScreen Hilt injection, passing a layout id to the superclass. Attaching runs
 * super.onAttach, creates a context wrapper from the host once, then passes the fragment as a
 * SolnoZaFragment to SolnoZaInjector.inject on the component from componentManager().
 * getContext(), inflation and the default ViewModel factory all go through that component.
 */
package no.mivarex.minbank.features.solnoza;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import solnoza.SolnoZaInjector;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSolnoZaFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private final Object componentLock;
   private volatile FragmentComponentManager componentManager;
   /**
    * Holds Hilt's getContext fix flag for the host; true keeps getContext() returning the wrapper
    * after the host context is gone.
    */
   private boolean disableGetContext;
   /**
    * Prevents a second injection when both onAttach overloads reach inject().
    */
   private boolean injected;

   BaseSolnoZaFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Leaves an existing wrapper untouched, so the one made on first attach persists across later
    * attaches and is compared in onAttach(Activity).
    */
   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a wrapper, so views inflated here look up this fragment's
      // component.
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

   protected void inject() {
      if (!this.injected) {
         // Setting the flag first stops re-injection. The SolnoZaInjector and SolnoZaFragment
         // casts fail with ClassCastException if the component or the instance has another type.
         this.injected = true;
         ((SolnoZaInjector)this.generatedComponent()).inject((SolnoZaFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Returns null only when the host context is null and the fix flag is off. Otherwise it
      // builds the wrapper if needed and returns it.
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
      // sameActivity becomes false only when an existing wrapper belongs to another activity, so
      // checkState throws IllegalStateException on a reattach to a new activity.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, StringLookup.get(6670));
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
