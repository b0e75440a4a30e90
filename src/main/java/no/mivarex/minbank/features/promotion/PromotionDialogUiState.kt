package no.mivarex.minbank.features.promotion

/**
 * The promotion dialog's state: Idle until the user opens the promotion's link, then Loading while
 * the single sign-on link is fetched (the dialog shows its progress bar).
 */
sealed class PromotionDialogUiState {
    object Idle : PromotionDialogUiState()

    object Loading : PromotionDialogUiState()
}
