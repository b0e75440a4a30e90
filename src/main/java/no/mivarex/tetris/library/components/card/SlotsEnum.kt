/*
 * An enum of three constants that carry no data or behavior of their own.
 */
package no.mivarex.tetris.library.components.card

internal enum class SlotsEnum {
    Main,
    ChildMeasure,
    ChildPlace,
}
