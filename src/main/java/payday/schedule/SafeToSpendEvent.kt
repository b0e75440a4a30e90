package payday.schedule

/** The one-off events of the safe-to-spend settings screen. */
sealed class SafeToSpendEvent {
    /** The settings were saved: the screen closes and the front page reloads. */
    object Refresh : SafeToSpendEvent()

    /** A message for the snackbar. */
    data class ShowMessage(val message: String) : SafeToSpendEvent()

    companion object {
        /** The name the screen reads [Refresh] under: it closes itself on it. */
        val Dismiss: SafeToSpendEvent get() = Refresh
    }
}
