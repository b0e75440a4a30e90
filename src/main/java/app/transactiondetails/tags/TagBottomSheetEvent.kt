/*
 * Events from the tag bottom sheet: two data-free singletons for dismissal and confirmation, and a
 * success event carrying sheet visibility, current text, the sheet item and tags with suggestions.
 */
package app.transactiondetails.tags

import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import no.mivarex.minbank.features.transactiondetails.compose.state.TagUpdateState

sealed interface TagBottomSheetEvent {

    /**
     * Declared as objects, so each dismissal or confirmation is one shared instance and compares
     * equal.
     */
    object Dismissed : TagBottomSheetEvent
    object Confirmed : TagBottomSheetEvent

    /**
     * Only TagUpdateSuccess carries state: updateState starts IDLE, and tagItem and snackbarMessage are
     * null unless set.
     */
    data class TagUpdateSuccess(
        val visibility: BottomSheetVisibility,
        val currentText: String,
        val tagBottomSheetItem: TagsBottomSheetItem,
        val updateState: TagUpdateState = TagUpdateState.IDLE,
        val tagItem: TagsState? = null,
        val snackbarMessage: String? = null,
        val tagsAndSuggestions: TagsAndSuggestions,
    ) : TagBottomSheetEvent
}
