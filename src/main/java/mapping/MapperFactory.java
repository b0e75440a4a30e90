/*
 * Builds a new DefaultLoggerHub on each call, scoped to the app scope read from the given config's
 * app info.
 */
package mapping;

import app.config2.ConfigProvider;
import logging.DefaultLoggerHub;
import logging.LoggerHub;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class MapperFactory {
    public final LoggerHub create(ConfigProvider config) {
        Intrinsics.checkNotNullParameter(config, StringLookup.get(9675));
        return new DefaultLoggerHub(config.getAppInfo().getAppScope());
    }
}
