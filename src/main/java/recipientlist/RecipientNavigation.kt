package recipientlist

import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto

/**
 * The navigation events of the independent international recipient list.
 */
sealed interface RecipientNavigation {
    /** Leaves the list. */
    object NavigateToNothing : RecipientNavigation

    /** Pays the chosen recipient. */
    data class NavigateToInternationalPaymentOverviewScreen(val recipient: InternationalRecipientsItemDto) : RecipientNavigation

    /** Adds a recipient; index names the string the screen shows. */
    data class NavigateToRecipientIndex(val index: Int) : RecipientNavigation
}
