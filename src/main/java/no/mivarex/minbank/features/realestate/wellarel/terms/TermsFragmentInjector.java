package no.mivarex.minbank.features.realestate.wellarel.terms;

/**
 * The result of generatedComponent() is cast to this in HiltTermsFragment and must implement it.
 */
public interface TermsFragmentInjector {
    void injectTermsFragment( WellaRelTermsFragment wellaRelTermsFragment);
}
