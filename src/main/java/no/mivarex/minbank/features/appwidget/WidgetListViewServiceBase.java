/*
 * Injects a WidgetListViewService from its Hilt component when the service is created. onCreate
 * calls inject before super.onCreate, so fields are filled before the RemoteViewsService startup
 * runs. inject gets the component through componentManager, which builds one
 * ServiceComponentManager lazily under a lock. A flag makes any later inject call do nothing.
 */
package no.mivarex.minbank.features.appwidget;

import android.widget.RemoteViewsService;

import app.widget.WidgetListViewServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class WidgetListViewServiceBase extends RemoteViewsService implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread skipping the lock sees a fully built manager.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    WidgetListViewServiceBase() {}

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
            // Set first; the cast then fails with ClassCastException unless this object is a
            // WidgetListViewService.
            this.injected = true;
            ((WidgetListViewServiceInjector) this.generatedComponent()).inject((WidgetListViewService) UnsafeCasts.unsafeCast(this));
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
