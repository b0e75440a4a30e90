/*
 * Returns the mortgage calculator key name, looked up from StringLookup by number.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import strings.StringLookup;

public abstract class MortgageCalculatorKeys {
    public static String getKeyName() {
        return StringLookup.lookup(6476);
    }
}
