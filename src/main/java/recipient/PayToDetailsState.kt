package recipient

/**
 * The pay-to details screen's state: the recipient's details while they are shown, else Hidden.
 */
data class PayToDetailsState(
    val visibility: RecipientVisibility = RecipientVisibility.Hidden.INSTANCE
)
