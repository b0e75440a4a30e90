/*
 * Dagger module methods that supply shared app services: a cache service bound to a config
 * timestamp, an item state store over remote config and preferences, two theme services taken from
 * singleton holders, a promotion session, and the common SharedPreferences file. Each method
 * null-checks its Kotlin non-null parameters first, so a null argument fails at once with an
 * exception. The static provider classes in this package call these methods and reject a null
 * result.
 */
package modules;

import android.content.Context;
import android.content.SharedPreferences;

import app.config2.ConfigProvider;
import app.core.ConfigRepository;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.DnbCacheService;
import app.store.DefaultItemStateStore;
import app.store.ItemStateStore;
import app.theme.service.ThemeService;
import app.theme.service.ThemeServiceHolder;
import cache.CacheStore;
import promotion.PromotionSession;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AppServicesModule {
    public final CacheService provideCacheService(CacheStore cacheStore, ConfigProvider mobilebankConfig) {
        Intrinsics.checkNotNullParameter(cacheStore, StringLookup.get(329));
        Intrinsics.checkNotNullParameter(mobilebankConfig, "mobilebankConfig");
        // Passes the nested timestamp value from the config, read once when this method runs.
        return new DnbCacheService(cacheStore, mobilebankConfig.getTimestamp().getTimestamp());
    }

    public final ItemStateStore provideRemoteConfigStore(ConfigRepository remoteConfigService, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return new DefaultItemStateStore(remoteConfigService, sharedPreferences);
    }

    public final ThemeService provideSessionStore() {
        // Delegates to the holder singleton; no new service is built here.
        return ThemeServiceHolder.INSTANCE.getThemeService();
    }

    public final PromotionSession provideRetryPolicy() {
        // Creates a new PromotionSession on every call, with the default timeout.
        return new PromotionSession();
    }

    public final SharedPreferences provideSharedPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The file name must match everywhere these same
        // preferences are read.
        SharedPreferences sp = context.getSharedPreferences("CommonSharedPreferences", Context.MODE_PRIVATE);
        // Kotlin check that the platform call did not return null; otherwise it throws with the
        // given message.
        Intrinsics.checkNotNullExpressionValue(sp, "getSharedPreferences(...)");
        return sp;
    }

    public final theme2.ThemeService provideFeatureFlags() {
        return theme2.ThemeServiceHolder.INSTANCE.getService();
    }
}
