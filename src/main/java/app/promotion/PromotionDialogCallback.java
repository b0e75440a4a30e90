/*
 * Single callback through which a promotion dialog fragment is handed over to be shown.
 */
package app.promotion;

import no.mivarex.minbank.features.promotion.PromotionDialogFragment;

public interface PromotionDialogCallback {

    void showPromotion(PromotionDialogFragment promotion);
}
