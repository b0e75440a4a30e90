package no.mivarex.minbank.features.card

import kotlinx.coroutines.flow.FlowCollector
import status.ScreenStateEvent

/**
 * Forwards changed states, and null on clear. Other events are ignored.
 */
internal class CardStateCollector(
    private val listener: (CardDetailsScreenState?) -> Unit,
) : FlowCollector<ScreenStateEvent> {
    override suspend fun emit(value: ScreenStateEvent) {
        when (value) {
            is ScreenStateEvent.Changed -> listener(value.state)
            is ScreenStateEvent.Cleared -> listener(null)
            else -> Unit
        }
    }
}
