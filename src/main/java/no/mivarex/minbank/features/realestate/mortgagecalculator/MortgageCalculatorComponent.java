/*
 * Component interface the calculator base casts to when injecting its fragment.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

public interface MortgageCalculatorComponent {
    void injectFragment(MortgageCalculatorFragment mortgageCalculatorFragment);
}
