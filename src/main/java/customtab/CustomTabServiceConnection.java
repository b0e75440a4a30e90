/*
 * Forwards Custom Tabs service connect and disconnect events to a CustomTabCallback. The callback
 * is held only weakly, so this connection does not keep it alive; once it has been collected, both
 * events are silently dropped.
 */
package customtab;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/**
 * Service connection listener for [CustomTabsClient.bindCustomTabsService].
 *
 * Holds the callback through a weak reference.
 */
public final class CustomTabServiceConnection extends CustomTabsServiceConnection {

    /**
     * Weak so that the service binding does not keep the callback reachable after its owner is
     * gone.
     */
    private final WeakReference<CustomTabCallback> callbackRef;

    public CustomTabServiceConnection(@NotNull CustomTabCallback callback) {
        Intrinsics.checkNotNullParameter(callback, StringLookup.get(4325));
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(@NotNull ComponentName name, @NotNull CustomTabsClient client) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(client, "client");

        // Read once into a local so the null check and the call use the same object; the reference
        // could be cleared between two separate reads.
        CustomTabCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(@NotNull ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");

        // Same single read as on connect; a callback that has already been collected simply misses
        // the disconnect.
        CustomTabCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onDisconnected();
        }
    }
}
