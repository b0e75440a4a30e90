/*
 * Lists app bar styles; shouldDrawOutline maps each one to whether an outline is drawn.
 */
package no.mivarex.tetris.library.components.appbar

enum class AppBarType {
    OUTLINED,
    STANDARD,
    UNDEFINED,
}
