/*
 * Single-method callback that receives a CardEcommerceLimitDialogFragment instance for the
 * implementer to use.
 */
package app.listeners;

import no.mivarex.minbank.features.cardsettings.ecommercelimit.CardEcommerceLimitDialogFragment;

public interface CardEcommerceLimitListener {
    void onLimitDialogReady(CardEcommerceLimitDialogFragment cardEcommerceLimitDialogFragment);
}
