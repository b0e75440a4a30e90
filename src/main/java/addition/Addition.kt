package addition

import no.mivarex.tetris.library.components.cell.addition.MessageType

/**
 * What a CellAddition shows under its cell. A message is drawn as the message box of its type.
 */
sealed interface Addition {
    data class Message(
        val message: String,
        val type: MessageType,
    ) : Addition
}
