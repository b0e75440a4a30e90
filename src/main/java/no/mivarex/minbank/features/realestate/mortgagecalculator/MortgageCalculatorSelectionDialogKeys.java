package no.mivarex.minbank.features.realestate.mortgagecalculator;

import ymdzg.ah_2;

public abstract class MortgageCalculatorSelectionDialogKeys {
    /**
     * Read by MortgageCalculatorSelectionDialogArgumentsProvider; both must use this same key.
     */
    public static String getSelectionDialogKey() {
        return ah_2.a(12739);
    }
}
