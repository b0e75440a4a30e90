/*
 * Static provider that asks DataModule for a key-value store, chosen by the developer setting, and
 * throws if it is null.
 */
package modules;

import dagger.internal.Preconditions;
import android.content.Context;
import dagger.internal.Factory;
import settings.DevSettings;
import keyvalue.KeyValueStore;

public abstract class KeyValueStoreProvider implements Factory {
    public static KeyValueStore provide(DataModule $this, Context context, DevSettings devSettings) {
        return Preconditions.checkNotNullFromProvides($this.provideKeyValueStore(context, devSettings));
    }
}
