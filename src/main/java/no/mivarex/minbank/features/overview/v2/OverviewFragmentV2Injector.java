/*
 * Contract the component implements so the base class can inject OverviewFragmentV2.
 */
package no.mivarex.minbank.features.overview.v2;

public interface OverviewFragmentV2Injector {
  void injectOverviewFragmentV2(OverviewFragmentV2 overviewFragment);
}
