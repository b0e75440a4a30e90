/*
 * One-off actions the view model sends to the screen through its event channel.
 */
package no.mivarex.minbank.features.savings.equities

import status.LinkResource

sealed class ViewAction {
    class ItemSelected(val item: LinkResource) : ViewAction()
    object ErrorDismissed : ViewAction()
    object LoadingDismissed : ViewAction()
}
