package no.mivarex.minbank.features.realestate.wellarel.terms;

/**
 * One shared instance: the terms screen's back-navigation event.
 */
public final  class TermsIdle implements TermsEvent {
    public static final TermsIdle INSTANCE = new TermsIdle();

    private TermsIdle() {}
}
