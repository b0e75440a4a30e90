/*
 * Injects a WidgetPackagedReplacedJobService from its Hilt component when the job service is
 * created. Injection runs in onCreate ahead of JobService's own onCreate, using the component that
 * componentManager builds lazily and only once under componentManagerLock. The injected flag turns
 * repeat calls into no-ops.
 */
package no.mivarex.minbank.features.appwidget;

import android.app.job.JobService;

import app.widget.WidgetPackagedReplacedJobServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class WidgetPackagedReplacedJobServiceBase extends JobService implements GeneratedComponentManagerHolder {

    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    WidgetPackagedReplacedJobServiceBase() {}

    /**
     * The unlocked check avoids locking once the manager exists; the locked check stops two racing
     * threads from both creating one.
     */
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
            // The component must implement WidgetPackagedReplacedJobServiceInjector or the cast
            // throws ClassCastException.
            this.injected = true;
            ((WidgetPackagedReplacedJobServiceInjector) this.generatedComponent()).inject((WidgetPackagedReplacedJobService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        this.inject();
        super.onCreate();
    }
}
