/*
 * Static provider that passes the cache store and config to AppServicesModule.provideCacheService
 * and rejects a null result through Dagger's provides check.
 */
package modules;

import dagger.internal.Preconditions;
import app.config2.ConfigProvider;
import no.mivarex.minbank.models.cache.CacheService;
import cache.CacheStore;
import dagger.internal.Factory;

public abstract class CacheServiceProvider implements Factory {
    public static CacheService provide(AppServicesModule $this, CacheStore cacheStore, ConfigProvider mobilebankConfig) {
        return Preconditions.checkNotNullFromProvides($this.provideCacheService(cacheStore, mobilebankConfig));
    }
}
