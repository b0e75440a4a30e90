package no.mivarex.minbank.features.realestate.mortgagecalculator;

public abstract class MortgageCalculatorSelectionDialogArgumentsProvider implements fe.a_2 {
    /**
     * A non-String value throws ClassCastException, while null passes the cast.
     */
    public static String getSelectionDialogArgument() {
        return (String) ae.d_2.d(MortgageCalculatorSelectionDialogKeys.getSelectionDialogKey());
    }
}
