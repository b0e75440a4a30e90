/*
 * Lists the stages of blocking, unblocking and reordering a card, plus an idle state.
 */
package no.mivarex.minbank.features.card

enum class CardDetailsScreenState {
    BLOCKING_IN_PROGRESS,
    BLOCKING_FINISHED,
    UNBLOCKING_IN_PROGRESS,
    UNBLOCKING_FINISHED,
    REORDERING_IN_PROGRESS,
    REORDERING_FINISHED,
    IDLE,
}
