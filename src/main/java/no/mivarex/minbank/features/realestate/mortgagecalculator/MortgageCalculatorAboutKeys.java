/*
 * Returns the about screen's key string from the shared string lookup table.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import strings.StringLookup;

public abstract class MortgageCalculatorAboutKeys {
    public static String getAboutKey() {
        return StringLookup.a(12634);
    }
}
