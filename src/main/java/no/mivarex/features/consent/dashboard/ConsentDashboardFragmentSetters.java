/*
 * Static helpers that assign a LinkHandler and a Navigator directly to the matching fields of a
 * ConsentDashboardFragment, without checking either argument.
 */
package no.mivarex.features.consent.dashboard;

import no.mivarex.common.linkhandler.LinkHandler;

import navigation2.Navigator;

public abstract class ConsentDashboardFragmentSetters {
  public static void setLinkHandler(ConsentDashboardFragment instance,
      LinkHandler linkHandler) {
    instance.linkHandler = linkHandler;
  }

  public static void setNavigator(ConsentDashboardFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
