package modules;

import ae.d_2;
import app.config2.ConfigProvider;
import no.mivarex.minbank.models.cache.CacheService;
import cache.CacheStore;
import fe.a_2;

public abstract class CacheServiceProvider implements a_2 {
    /**
     * Static form of provideCacheService; the module instance comes first, then the store and the
     * config.
     */
    public static CacheService provide(AppServicesModule $this, CacheStore cacheStore, ConfigProvider mobilebankConfig) {
        return (CacheService) d_2.d($this.provideCacheService(cacheStore, mobilebankConfig));
    }
}
