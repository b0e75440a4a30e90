/*
 * Provides MortgageCalculatorKeys' name as the screen name, with checkNotNullFromProvides throwing
 * NullPointerException when the lookup returns null.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MortgageCalculatorScreenKeys implements Factory {
    public static String getScreenName() {
        return Preconditions.checkNotNullFromProvides(MortgageCalculatorKeys.getKeyName());
    }
}
