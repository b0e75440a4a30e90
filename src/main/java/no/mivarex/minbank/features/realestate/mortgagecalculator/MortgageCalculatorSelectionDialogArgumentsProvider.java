/*
 * Supplies the selection dialog's argument key for injection; checkNotNullFromProvides throws if
 * the key lookup yields null.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

public abstract class MortgageCalculatorSelectionDialogArgumentsProvider implements dagger.internal.Factory {
    public static String getSelectionDialogArgument() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MortgageCalculatorSelectionDialogKeys.getSelectionDialogKey());
    }
}
