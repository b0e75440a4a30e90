/*
 * Base app widget provider that injects its own dependencies the first time it receives a
 * broadcast, then lets AppWidgetProvider dispatch the intent as usual.
 */
package app.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import no.mivarex.minbank.features.appwidget.DnbAppWidget;

/**
 * Base class for {@link DnbAppWidget}.
 */
public abstract class HiltDnbAppWidget extends AppWidgetProvider
{
    /**
     * Double-checked locking. The volatile flag lets later calls return without taking the lock,
     * and the second check inside the lock stops two concurrent first calls from both injecting.
     */
    protected void injectOnce( Context context )
    {
        if ( injected ) {
            return;
        }
        synchronized ( lock ) {
            if ( injected ) {
                return;
            }

            DnbAppWidgetInjector injector = (DnbAppWidgetInjector) BroadcastReceiverComponentManager.generatedComponent( context );
            injector.inject( (DnbAppWidget) UnsafeCasts.unsafeCast( this ) );
            // Set only after inject returns, so an injection that throws is tried again on the
            // next broadcast.
            injected = true;
        }
    }

    private volatile boolean injected = false;
    private final Object lock = new Object();


    @Override
    public void onReceive( Context context, Intent intent )
    {
        // Injection runs before super.onReceive, so the subclass's fields are already set when the
        // update callbacks dispatched from it run.
        injectOnce( context );
        super.onReceive( context, intent );
    }
}
