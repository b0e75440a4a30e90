/*
 * Shows the add-tag bottom sheet with hard-coded sample lists in a full-width column that has the
 * theme background. The TagsBottomSheetItem holds two TagLists: six tags in the first and two in
 * the second. The sheet is wired to empty callbacks, so taps, typed text, tag removal and the done
 * and cancel actions have no effect.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.transactiondetails.tags.TagList
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagsBottomSheetItem
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.transactiondetails.compose.state.AddTagButtonState
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility

/**
 * Has no parameters or remembered state, so it draws identical content on every recomposition.
 */
@Composable
internal fun AddTagBottomSheetPreviewContentWithSuggestions() {
    // The column aligns its content to the top and start, and the background is drawn across its
    // full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // doneButtonState is fixed at ENABLED and visibility at HIDDEN, so these states cannot be
        // changed from outside this function.
        AddTagBottomSheet(
            item = TagsBottomSheetItem(
                TagList(
                    listOf(
                        TagItem("Guttetur"),
                        TagItem("Hytta"),
                        TagItem("Hemsedal"),
                        TagItem("Gol"),
                        TagItem("Kiwi"),
                        TagItem("Rema"),
                    )
                ),
                TagList(
                    listOf(
                        TagItem("Suggestion 1"),
                        TagItem("Suggestion 2")
                    )
                )
            ),
            doneButtonState = AddTagButtonState.ENABLED,
            suggestionClicked = {},
            imeDoneClicked = {},
            tagRemoved = {},
            textChanged = {},
            doneClicked = {},
            cancelClicked = {},
            visibility = BottomSheetVisibility.HIDDEN
        )
    }
}
