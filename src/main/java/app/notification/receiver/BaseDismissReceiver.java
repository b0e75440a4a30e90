/*
 * Injects this receiver's dependencies once, on its first onReceive, through the Hilt component
 * generated for the context, casting itself to NotificationOnDismissBroadcastReceiver.
 */
package app.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import no.mivarex.minbank.business.fcm.NotificationOnDismissBroadcastReceiver;

public abstract class BaseDismissReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object lock = new Object();
    private final boolean injectEnabled = false;

    protected void inject(Context context) {
        // Double-checked locking: the volatile flag lets later calls skip the lock, and the inner
        // check stops concurrent broadcasts from injecting twice.
        if (!injected) {
            synchronized (lock) {
                if(!injected){
                    ((NotificationDismissComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectDismissReceiver(((NotificationOnDismissBroadcastReceiver) UnsafeCasts.unsafeCast(this)));
                    // Set only after injection returns, so a thrown exception leaves it false and
                    // the next call tries again.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent){
        inject(context);
    }
}
