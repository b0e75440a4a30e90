package modules;

import ae.d_2;
import android.content.Context;
import fe.a_2;
import settings.DevSettings;
import keyvalue.KeyValueStore;

public abstract class KeyValueStoreProvider implements a_2 {
    /**
     * Static form of provideKeyValueStore; devSettings decides which store type is returned.
     */
    public static KeyValueStore provide(DataModule $this, Context context, DevSettings devSettings) {
        return (KeyValueStore) d_2.d($this.provideKeyValueStore(context, devSettings));
    }
}
