/*
 * Injects an AppCompatActivity subclass once, when its context first becomes available, through
 * the Hilt activity component that componentManager() creates lazily. The constructor registers a
 * context-available listener that calls injectActivity. That method takes the component from
 * generatedComponent(), casts it to EnvironmentSwitcherActivityInjector and passes this activity
 * in as an EnvironmentSwitcherActivity.
 */
package no.mivarex.minbank.features.environmentswitcher.view;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for EnvironmentSwitcherActivity that injects the activity once through the object returned
 * by generatedComponent().
 */
public abstract class EnvironmentSwitcherActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked first null check in componentManager() sees a fully built
   * manager that another thread published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  EnvironmentSwitcherActivityBase() {
    super();
    _init();
  }

  private void _init() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory in Hilt's activity factory, so ViewModels requested
    // without an explicit factory can be injected.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager to be stored in this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the call so a repeated or re-entrant callback cannot inject a second time.
      injected = true;
      ((EnvironmentSwitcherActivityInjector) generatedComponent()).injectActivity((EnvironmentSwitcherActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
