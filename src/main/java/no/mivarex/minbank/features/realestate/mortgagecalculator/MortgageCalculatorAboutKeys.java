package no.mivarex.minbank.features.realestate.mortgagecalculator;

import ymdzg.ah_2;

public abstract class MortgageCalculatorAboutKeys {
    /**
     * Read by MortgageCalculatorAboutArgumentsProvider; both must use this same key.
     */
    public static String getAboutKey() {
        return ah_2.a(12634);
    }
}
