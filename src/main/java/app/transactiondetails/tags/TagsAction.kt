/*
 * Actions the tags sheet can trigger; each must supply a sheet visibility through the shared
 * property, so callers can read it without matching on the subtype.
 */
package app.transactiondetails.tags

import no.mivarex.minbank.features.transactiondetails.compose.state.AddTagButtonState
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility

sealed interface TagsAction {
    val visibility: BottomSheetVisibility

    /**
     * The button state is enabled unless given.
     */
    data class AddTag(
        val tagsItem: TagsBottomSheetItem,
        override val visibility: BottomSheetVisibility,
        val buttonState: AddTagButtonState = AddTagButtonState.ENABLED,
    ) : TagsAction

    data class UploadReceipt(
        override val visibility: BottomSheetVisibility,
    ) : TagsAction
}
