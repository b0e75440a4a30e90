/*
 * Declares the injection entry point, which takes an OverviewFragment instance.
 */
package no.mivarex.minbank.features.overview;

public interface OverviewFragmentInjector {
    void inject(OverviewFragment overviewFragment);
}
