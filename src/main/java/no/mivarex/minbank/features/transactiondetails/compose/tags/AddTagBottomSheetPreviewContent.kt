/*
 * Shows the add-tag bottom sheet inside a full-width column painted with the theme background. It
 * uses fixed sample data, so the sheet can be viewed with no live state behind it: six tags go in
 * the first TagList and two in the second. Every callback is an empty lambda, so suggestion taps,
 * keyboard done, tag removal, typing, done and cancel all leave the sample unchanged.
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
 * Takes no parameters, so each call renders the same content.
 */
@Composable
internal fun AddTagBottomSheetPreviewContent() {
    // The column stacks its one child from the top and aligns it to the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Button state and visibility are constants here, so this view always has the done button
        // ENABLED and visibility HIDDEN, and never shows any other combination.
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
