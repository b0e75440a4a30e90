package storage;

import android.content.Context;

import keyvalue.KeyValueStore;

/**
 * The default key-value store, bound to the application's context.
 */
public final class DefaultKeyValueStore implements KeyValueStore {
    private final Context context;

    public DefaultKeyValueStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
