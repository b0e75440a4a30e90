package no.mivarex.minbank.features.vehicle;

import logging.AnalyticsLogger;

import ciam.login.SamlWebLauncher;

import no.mivarex.common.linkhandler.LinkHandler;

/**
 * Each setter overwrites its field, and none rejects null.
 */
public abstract class VehicleFragmentInjection {
  public static void injectLinkHandler(VehicleFragment obj, LinkHandler linkHandler) {
    obj.linkHandler = linkHandler;
  }

  public static void injectAnalyticsLogger(VehicleFragment obj, AnalyticsLogger analyticsLogger) {
    obj.analyticsLogger = analyticsLogger;
  }

  public static void injectSamlWebLauncher(VehicleFragment obj, SamlWebLauncher samlWebLauncher) {
    obj.samlWebLauncher = samlWebLauncher;
  }
}
