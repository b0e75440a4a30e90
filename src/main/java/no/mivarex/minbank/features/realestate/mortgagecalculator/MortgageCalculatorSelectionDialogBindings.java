/*
 * Assigns an injected list controller to the selection dialog fragment's listController field; it
 * is a plain assignment, so a second call replaces the controller.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

public abstract class MortgageCalculatorSelectionDialogBindings {
    public static void bindListController(MortgageCalculatorSelectionDialogFragment mortgageCalculatorSelectionDialogFragment, MortgageCalculatorSelectionDialogListController mortgageCalculatorSelectionDialogListController) {
        mortgageCalculatorSelectionDialogFragment.listController = mortgageCalculatorSelectionDialogListController;
    }
}
