package no.mivarex.minbank.features.promotion

import no.mivarex.minbank.util.popup.SnackBarData

/**
 * One-time events of the promotion dialog: open the promotion's (signed-on) link, or show a popup
 * when no link can be had.
 */
internal sealed class PromotionDialogEvent {
    data class ErrorMessage(val url: String) : PromotionDialogEvent()

    data class ShowPopup(val popup: SnackBarData) : PromotionDialogEvent()
}
