/*
 * Sets the fragment's navigator field directly, so that field must be reachable from this package.
 */
package no.mivarex.minbank.features.homeredesignpromotion;

import navigation2.Navigator;

public abstract class HomeRedesignPromotionFieldInjector {
  public static void injectTracker(
      final HomeRedesignPromotionFragment instance, final Navigator tracker) {
    instance.navigator = tracker;
  }
}
