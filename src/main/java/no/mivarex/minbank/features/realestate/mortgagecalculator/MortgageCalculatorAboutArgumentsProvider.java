package no.mivarex.minbank.features.realestate.mortgagecalculator;

public abstract class MortgageCalculatorAboutArgumentsProvider implements fe.a_2 {
    public static String getAboutArgument() {
        // A non-String value throws ClassCastException, while null passes the cast.
        return (String) ae.d_2.d(MortgageCalculatorAboutKeys.getAboutKey());
    }
}
