/*
 * Lists which set of swipe actions is showing: right, left or none.
 */
package no.mivarex.tetris.library.components.cell.swipeable

internal enum class VisibleActions {
    RIGHT_ACTIONS,
    LEFT_ACTIONS,
    NONE
}
