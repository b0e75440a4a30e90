/*
 * Passed to ProgressCircle to choose whether its arc runs clockwise or counter-clockwise.
 */
package no.mivarex.tetris.library.components.progressbar

enum class ProgressDirection {
    CLOCKWISE, COUNTER_CLOCKWISE
}
