/*
 * Static provider that builds the item state store from the remote config repository and shared
 * preferences via AppServicesModule, throwing if the result is null.
 */
package modules;

import dagger.internal.Preconditions;
import android.content.SharedPreferences;
import app.core.ConfigRepository;
import app.store.ItemStateStore;
import dagger.internal.Factory;

public abstract class RemoteConfigStoreProvider implements Factory {
    public static ItemStateStore provide(AppServicesModule $this, ConfigRepository remoteConfigService, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides($this.provideRemoteConfigStore(remoteConfigService, sharedPreferences));
    }
}
