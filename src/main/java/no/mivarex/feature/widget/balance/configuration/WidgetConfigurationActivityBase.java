/*
 * Base activity that wires Hilt dependency injection into the widget configuration activity. The
 * constructor registers a context-available listener that calls inject. inject asks a lazily
 * created ActivityComponentManager for the generated component and has it inject this activity
 * once. View models get Hilt's factory wrapped around the default one.
 */
package no.mivarex.feature.widget.balance.configuration;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WidgetConfigurationActivityBase extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Guards inject so the component injects this activity only once.
     */
    private boolean injected;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    WidgetConfigurationActivityBase() {
        super();
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // keeps two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The cast requires the runtime object to be an AppWidgetConfigurationActivity and the
            // component to implement ActivityInjector.
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((AppWidgetConfigurationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
