/*
 * Supplies the about screen's argument key for injection, throwing if the key lookup returns null.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

public abstract class MortgageCalculatorAboutArgumentsProvider implements dagger.internal.Factory {
    public static String getAboutArgument() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MortgageCalculatorAboutKeys.getAboutKey());
    }
}
