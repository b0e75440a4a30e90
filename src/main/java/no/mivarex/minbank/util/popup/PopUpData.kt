package no.mivarex.minbank.util.popup

/**
 * Sealed, so every subclass is declared alongside it, and each one must supply a message.
 */
sealed class PopUpData(
    private val popUpId: String? = null
) {
    abstract val message: String
}
