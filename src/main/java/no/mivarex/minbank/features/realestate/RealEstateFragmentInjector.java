package no.mivarex.minbank.features.realestate;

/**
 * Injects dependencies into a RealEstateFragment.
 */
public interface RealEstateFragmentInjector {
   void injectFragment(RealEstateFragment fragment);
}
