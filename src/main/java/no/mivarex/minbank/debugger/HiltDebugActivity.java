/*
 * Base activity that injects its DebugActivity subclass through Hilt. The constructor registers a
 * context-available listener that calls injectActivity. injectActivity fetches the component from
 * a lazily created ActivityComponentManager and passes this instance to onDebugActivity at most
 * once. generatedComponent and the default view-model factory both go through Hilt helpers.
 */
package no.mivarex.minbank.debugger;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.debugger.DebugActivityListener;

import no.mivarex.minbank.ThemedBaseActivity;

public abstract class HiltDebugActivity extends ThemedBaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked read in componentManager sees a manager that another thread has
     * fully published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so subclasses must be in this package.
     */
    HiltDebugActivity() {
        this.registerOnCreateListener();
    }

    private void registerOnCreateListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltDebugActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the field is set, and the
        // inner test stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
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
            // The flag is set before the component call, so a throwing call is not retried. This
            // instance must be a DebugActivity, or the cast throws ClassCastException.
            this.injected = true;

            ((DebugActivityListener) generatedComponent()).onDebugActivity((DebugActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
