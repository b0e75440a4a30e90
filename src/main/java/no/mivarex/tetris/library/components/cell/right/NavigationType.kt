/*
 * Declares two navigation kinds, Internal and External.
 */
package no.mivarex.tetris.library.components.cell.right

enum class NavigationType {
    Internal,
    External
}
