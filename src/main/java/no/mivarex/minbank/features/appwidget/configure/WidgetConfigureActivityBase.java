/*
 * Gives a WidgetConfigureActivity its Hilt component and injects it. The constructor registers a
 * listener that runs inject once the activity's context is available. inject asks
 * componentManager, which builds one ActivityComponentManager lazily, for the component to
 * configure the activity with. View models are created through a factory Hilt builds around the
 * superclass default.
 */
package no.mivarex.minbank.features.appwidget.configure;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import no.mivarex.minbank.ThemedBaseActivity;

import app.widget2.WidgetConfigurer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class WidgetConfigureActivityBase extends ThemedBaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    WidgetConfigureActivityBase() {
        // Registered while constructing, so the listener is in place before any context-available
        // event can fire.
        this.registerActivityListener();
    }

    // Injects once a context is available to the activity.
    private void registerActivityListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                WidgetConfigureActivityBase.this.inject();
            }
        });
    }

    /**
     * Double-checked locking on the volatile field creates at most one manager even under racing
     * calls.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    protected void inject() {
        if (!this.injected) {
            // Later calls do nothing; the cast fails with ClassCastException if the component does
            // not implement WidgetConfigurer.
            this.injected = true;
            ((WidgetConfigurer) this.generatedComponent()).configure((WidgetConfigureActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt as the one it builds on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
