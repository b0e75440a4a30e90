/*
 * Callback contract for asking that a given recategorisation bottom sheet handle a
 * recategorisation request.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

public interface ReCategorisationListener {

    void onReCategorisationRequested(SpendingReCategorisationBottomSheetFragment spendingReCategorisationBottomSheetFragment);
}
