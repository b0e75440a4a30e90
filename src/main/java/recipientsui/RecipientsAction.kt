package recipientsui

/**
 * What a snackbar action on the recipients screen asks for: SearchChanged runs the search for its
 * text again.
 */
sealed interface RecipientsAction {
    data class SearchChanged(val text: String) : RecipientsAction
}
