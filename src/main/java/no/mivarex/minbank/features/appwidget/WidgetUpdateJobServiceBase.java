/*
 * Injects a WidgetUpdateJobService from its Hilt component in onCreate, before JobService's own
 * onCreate runs. The component comes from componentManager, which creates a single
 * ServiceComponentManager lazily, and the injected flag stops a second injection.
 */
package no.mivarex.minbank.features.appwidget;

import android.app.job.JobService;

import app.widget.WidgetUpdateJobServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class WidgetUpdateJobServiceBase extends JobService implements GeneratedComponentManagerHolder {

    /**
     * Volatile because componentManager reads it without holding the lock.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    WidgetUpdateJobServiceBase() {}

    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component is touched, so even a failed cast here leaves
            // later calls doing nothing.
            this.injected = true;
            ((WidgetUpdateJobServiceInjector) this.generatedComponent()).inject((WidgetUpdateJobService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Fields are filled before super.onCreate, so a subclass onCreate that calls super first
        // already sees them.
        this.inject();
        super.onCreate();
    }
}
