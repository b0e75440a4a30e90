package no.mivarex.tetris.library.components.cell.swipeable

private enum class VisibleActions {
    RIGHT_ACTIONS,
    LEFT_ACTIONS,
    NONE
}
