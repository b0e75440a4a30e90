package keyvalue;

import android.content.Context;

import storage.DefaultKeyValueStore;

/**
 * Builds the key-value store used while the dev setting is on.
 */
public final class KeyValueStoreFactory {
    private KeyValueStoreFactory() {
    }

    public static KeyValueStore create(Context context) {
        return new DefaultKeyValueStore(context);
    }
}
