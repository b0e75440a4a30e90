/*
 * Assigns an injected list controller to the about fragment's listController field, with no null
 * check and nothing else done.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

public abstract class MortgageCalculatorAboutBindings {
    public static void bindListController(MortgageCalculatorAboutFragment mortgageCalculatorAboutFragment, MortgageCalculatorAboutListController mortgageCalculatorAboutListController) {
        mortgageCalculatorAboutFragment.listController = mortgageCalculatorAboutListController;
    }
}
