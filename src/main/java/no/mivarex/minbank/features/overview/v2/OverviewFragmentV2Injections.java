/*
 * Setter used during injection that stores a Navigator into an OverviewFragmentV2's navigator
 * field.
 */
package no.mivarex.minbank.features.overview.v2;

import navigation2.Navigator;

public abstract class OverviewFragmentV2Injections {

  public static void injectDependency(OverviewFragmentV2 instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
