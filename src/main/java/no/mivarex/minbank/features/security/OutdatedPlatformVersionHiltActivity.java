/*
 * Base activity that has Hilt inject OutdatedPlatformVersionActivity. The constructor registers a
 * listener that calls injectActivity. injectActivity gets the component through
 * generatedComponent, which reads it from one lazily built ActivityComponentManager. It casts that
 * component to OutdatedPlatformVersionEntryPoint and passes this activity in as an
 * OutdatedPlatformVersionActivity, so the running object must be one. Default ViewModels come from
 * Hilt's activity factory, with the superclass factory as its delegate.
 */
package no.mivarex.minbank.features.security;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import no.mivarex.minbank.ThemedBaseActivity;

public abstract class OutdatedPlatformVersionHiltActivity extends ThemedBaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile, so a manager built under the lock is seen fully built by threads that read it
     * without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    OutdatedPlatformVersionHiltActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        setupInjectionListener();
    }

    // Injects the activity once its context is available
    private void setupInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                OutdatedPlatformVersionHiltActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again inside the lock, so two threads that both saw null build only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // Set before the injection call, so a later context callback is ignored even if the
            // first injection threw.
            this.injected = true;
            ((OutdatedPlatformVersionEntryPoint) generatedComponent()).injectOutdatedPlatformVersionActivity((OutdatedPlatformVersionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
