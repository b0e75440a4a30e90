/*
 * Hilt base for MainActivity. The constructor registers a listener that injects the activity once
 * a context is available, through an ActivityComponentManager created lazily under a lock. The
 * same component also backs generatedComponent and the wrapped view-model factory.
 */
package no.mivarex.minbank;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.flow.screens.MainActivityInjectable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainActivityHiltBase extends AuthenticationBaseActivity implements
    GeneratedComponentManager {
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  MainActivityHiltBase() {
    // Registered in the constructor so it is in place before onCreate reports context
    // availability. As a result, injection comes before AuthenticationBaseActivity reads its
    // fields after super.onCreate.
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
    if (result == null) {
      // The volatile field is re-read under the lock so that only one manager is ever stored.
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
    // Keeps injection to one run even if the context-available listener fires more than once.
    if (!injected) {
      injected = true;
      ((MainActivityInjectable) generatedComponent()).injectInto(((MainActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ActivityFactoryProvider reads this override when the authentication view model is first
    // resolved.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
