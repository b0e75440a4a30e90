package modules;

import ae.d_2;
import android.content.SharedPreferences;
import app.core.ConfigRepository;
import app.store.ItemStateStore;
import fe.a_2;

public abstract class RemoteConfigStoreProvider implements a_2 {
    /**
     * Static form of provideRemoteConfigStore, building a DefaultItemStateStore over the given
     * config service and preferences.
     */
    public static ItemStateStore provide(AppServicesModule $this, ConfigRepository remoteConfigService, SharedPreferences sharedPreferences) {
        return (ItemStateStore) d_2.d($this.provideRemoteConfigStore(remoteConfigService, sharedPreferences));
    }
}
