/*
 * Static entry point that asks a MapperFactory for a LoggerHub and, through Dagger's provides
 * check, throws if the result is null.
 */
package mapping;

import dagger.internal.Preconditions;
import app.config2.ConfigProvider;
import dagger.internal.Factory;
import logging.LoggerHub;

public abstract class MapperProvider implements Factory {
    public static LoggerHub provideMapper(MapperFactory $this, ConfigProvider config) {
        return Preconditions.checkNotNullFromProvides($this.create(config));
    }
}
