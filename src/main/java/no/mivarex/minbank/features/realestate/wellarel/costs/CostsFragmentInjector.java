package no.mivarex.minbank.features.realestate.wellarel.costs;

/**
 * generatedComponent() is cast to this, so whatever it returns must implement it or attach throws
 * ClassCastException.
 */
public interface CostsFragmentInjector {
    void injectCostsFragment( WellaRelCostsFragment wellaRelCostsFragment);
}
