/*
 * Declares three fixed message severity constants, INFO, WARNING and ERROR, in that ordinal order.
 */
package no.mivarex.tetris.library.components.cell.addition

enum class MessageType {
    INFO,
    WARNING,
    ERROR
}
