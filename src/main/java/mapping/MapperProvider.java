package mapping;

import ae.d_2;
import app.config2.ConfigProvider;
import fe.a_2;
import logging.LoggerHub;

public abstract class MapperProvider implements a_2 {
    /**
     * Static form of MapperFactory.create, so callers need only the factory instance and config.
     */
    public static LoggerHub provideMapper(MapperFactory $this, ConfigProvider config) {
        return (LoggerHub) d_2.d($this.create(config));
    }
}
