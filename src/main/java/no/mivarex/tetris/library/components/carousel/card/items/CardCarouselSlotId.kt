/*
 * Lists three card carousel slot identifiers, visible only inside this module.
 */
package no.mivarex.tetris.library.components.carousel.card.items

internal enum class CardCarouselSlotId {
    INFORMATION,
    APPROVE_AND_FORWARD_VERTICAL,
    APPROVE_AND_FORWARD_HORIZONTAL
}
