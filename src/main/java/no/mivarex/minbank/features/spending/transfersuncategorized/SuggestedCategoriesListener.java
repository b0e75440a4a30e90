/*
 * Receives the suggested-categories bottom sheet from injectBottomSheet when it attaches.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

public interface SuggestedCategoriesListener {
    void onSuggestedCategoriesReady(SuggestedCategoriesBottomSheet suggestedCategoriesBottomSheet);
}
