/*
 * Enumerates three arrow orientations; there is no left-pointing value.
 */
package no.mivarex.tetris.library.components.card

enum class ArrowDirection {
    Up,
    Down,
    HorizontalRight,
}
