package no.mivarex.minbank.features.savings.equities

import status.ItemData

/**
 * One-shot UI events, sent through the view model's channel.
 */
sealed class ViewAction {
    class ItemSelected(val item: ItemData) : ViewAction()
    object ErrorDismissed : ViewAction()
    object LoadingDismissed : ViewAction()
}
