package no.mivarex.minbank.util.popup

/**
 * Abstract rather than sealed, so the Java subclass ToastMessageData can extend it; each subclass
 * must supply a message.
 */
abstract class PopUpData(
    private val popUpId: String? = null
) {
    abstract val message: String
}
