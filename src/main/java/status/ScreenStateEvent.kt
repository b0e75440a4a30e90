package status

import no.mivarex.minbank.features.card.CardDetailsScreenState

/**
 * A change of the card details screen's state: a new state, or the state cleared.
 */
sealed interface ScreenStateEvent {
    data class Changed(val state: CardDetailsScreenState) : ScreenStateEvent

    object Cleared : ScreenStateEvent
}
