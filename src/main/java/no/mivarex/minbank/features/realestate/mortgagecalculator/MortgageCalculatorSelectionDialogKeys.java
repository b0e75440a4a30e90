/*
 * Returns the selection dialog's key string from the shared string lookup table.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import strings.StringLookup;

public abstract class MortgageCalculatorSelectionDialogKeys {
    public static String getSelectionDialogKey() {
        return StringLookup.a(12739);
    }
}
