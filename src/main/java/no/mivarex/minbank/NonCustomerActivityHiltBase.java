/*
 * Hilt base for NonCustomerActivity. A listener registered in the constructor injects the activity
 * once a context is available, using an ActivityComponentManager that is created lazily under a
 * lock. That component also serves generatedComponent and the wrapped view-model factory.
 */
package no.mivarex.minbank;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.NonCustomerActivityInjectable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NonCustomerActivityHiltBase extends AuthenticationBaseActivity implements
    GeneratedComponentManager {
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  NonCustomerActivityHiltBase() {
    // The listener is added during construction, before onCreate dispatches context availability,
    // so fields are set before AuthenticationBaseActivity uses them after super.onCreate.
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    ActivityComponentManager result = componentManager;
    // Double-checked locking: the unlocked read handles later calls, and the locked re-read stops
    // two threads from each creating a manager.
    if (result == null) {
      synchronized (componentLock) {
        result = componentManager;
        if (result == null) {
          result = componentManager = createComponentManager();
        }
      }
    }
    return result;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The flag makes injection a one-time step even if the listener is invoked again.
    if (!injected) {
      injected = true;
      ((NonCustomerActivityInjectable) generatedComponent()).injectInto(((NonCustomerActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Because this override wraps the default factory, the authentication view model's
    // ActivityFactoryProvider picks up the wrapped version.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
