/*
 * Static entry point that asks a CommonConfigFactory for an AdobeAnalyticsLogger and passes the
 * result through Dagger's non-null check.
 */
package app.factory;

import android.content.Context;

import analytics.AdobeAnalyticsLogger;

import app.config2.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommonConfigFactoryHelper implements Factory {
  public static AdobeAnalyticsLogger createFromFactory(
      CommonConfigFactory factory, Context context, ConfigProvider config) {
    // checkNotNullFromProvides throws if create returns null, so callers never receive a null
    // logger.
    return 
        Preconditions.checkNotNullFromProvides(factory.create(context, config))
            ;
  }
}
