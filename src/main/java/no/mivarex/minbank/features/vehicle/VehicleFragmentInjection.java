/*
 * Static setters used to inject VehicleFragment: each writes one argument into the matching field
 * (linkHandler, analyticsLogger or samlWebLauncher) without checks, so a null argument leaves that
 * field null.
 */
package no.mivarex.minbank.features.vehicle;

import logging.AnalyticsLogger;

import ciam.login.SamlWebLauncher;

import no.mivarex.common.linkhandler.LinkHandler;

public abstract class VehicleFragmentInjection {
  public static void injectLinkHandler(VehicleFragment fragment, LinkHandler linkHandler) {
    fragment.linkHandler = linkHandler;
  }

  public static void injectAnalyticsLogger(VehicleFragment fragment, AnalyticsLogger analyticsLogger) {
    fragment.analyticsLogger = analyticsLogger;
  }

  public static void injectSamlWebLauncher(VehicleFragment fragment, SamlWebLauncher samlWebLauncher) {
    fragment.samlWebLauncher = samlWebLauncher;
  }
}
