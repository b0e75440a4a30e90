/*
 * Builds an AdobeAnalyticsLogger from an Android context and the Adobe settings that a
 * ConfigProvider supplies.
 */
package app.factory;

import android.content.Context;

import analytics.AdobeAnalyticsLogger;

import app.config2.ConfigProvider;

public final class CommonConfigFactory {
  public final AdobeAnalyticsLogger create(Context context, ConfigProvider commonConfig) {
    return new AdobeAnalyticsLogger(context, commonConfig.getAdobeConfig());
  }
}
