package customtab;

import androidx.browser.customtabs.CustomTabsClient;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for the service connection.
 */
public interface CustomTabCallback {
    /**
     * CustomTabServiceConnection skips both calls once this callback has been garbage-collected.
     */
    void onConnected(@NotNull CustomTabsClient client);

    void onDisconnected();
}
