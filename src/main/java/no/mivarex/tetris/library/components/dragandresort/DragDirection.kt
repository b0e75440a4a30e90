/*
 * Lists the three directions a drag can take: none, up or down.
 */
package no.mivarex.tetris.library.components.dragandresort

internal enum class DragDirection { NONE, UP, DOWN}
