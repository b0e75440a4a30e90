/*
 * Component interface the about base casts to when injecting its fragment.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

public interface MortgageCalculatorAboutComponent {
    void injectAboutFragment(MortgageCalculatorAboutFragment mortgageCalculatorAboutFragment);
}
