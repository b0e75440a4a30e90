/*
 * Entry point that the fragment's component is cast to for field injection.
 */
package no.mivarex.minbank.features.homeredesignpromotion;

public interface HomeRedesignPromotionEntryPoint {
    void injectFragment(HomeRedesignPromotionFragment fragment);
}
