/*
 * Component interface the selection dialog base casts to when injecting its fragment.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

public interface MortgageCalculatorSelectionDialogComponent {
    void injectSelectionDialog(MortgageCalculatorSelectionDialogFragment mortgageCalculatorSelectionDialogFragment);
}
