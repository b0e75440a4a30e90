/*
 * Lists the three positions a swipeable cell can rest at.
 */
package no.mivarex.tetris.library.components.cell.swipeable

enum class SwipeState { Left, Center, Right }
