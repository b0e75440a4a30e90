package no.mivarex.minbank.features.realestate.wellarel.terms;

/**
 * One shared instance. Unlike CostsIdle, it implements no state interface.
 */
public final  class TermsIdle {
    public static final TermsIdle INSTANCE = new TermsIdle();

    private TermsIdle() {}
}
