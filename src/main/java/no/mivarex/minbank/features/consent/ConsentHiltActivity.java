/*
 * Gives a ThemedBaseActivity Hilt injection. The constructor registers a context-available
 * listener that calls injectActivity, which passes this instance as a ConsentActivity to
 * ConsentActivityInjector.inject at most once. The ActivityComponentManager behind
 * generatedComponent is created lazily with double-checked locking, and the default view-model
 * factory is wrapped by Hilt's activity factory.
 */
package no.mivarex.minbank.features.consent;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.consent4.ConsentActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import no.mivarex.minbank.ThemedBaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ConsentHiltActivity extends ThemedBaseActivity implements
        GeneratedComponentManagerHolder {

    /**
     * Volatile so that threads reading it without the lock see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    ConsentHiltActivity() {
        registerInjectionCallback();
    }

    // Injects as soon as a context becomes available to the activity.
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Protected so a subclass can swap in its own manager; componentManager calls it at most once
     * per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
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

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting, so a later call to injectActivity does not inject a second
            // time.
            injected = true;
            ((ConsentActivityInjector) generatedComponent())
                    .inject((ConsentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
