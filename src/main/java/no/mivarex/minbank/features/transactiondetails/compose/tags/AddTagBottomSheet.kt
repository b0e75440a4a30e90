/*
 * Draws the full-height sheet for adding tags: a toolbar with cancel and done, a text input, the
 * tags already added, and a titled list of suggestions between dividers. The composable keeps no
 * state of its own. Everything it shows comes from `item`, `doneButtonState` and `visibility`, and
 * every user action goes back through a callback, so the caller owns the tag data and the loading
 * flag. The LOADING state drives both the done button and the input field. The two previews render
 * the same content in each button state.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.minbank.features.transactiondetails.compose.state.AddTagButtonState
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.divider.Divider
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagList
import app.transactiondetails.tags.TagsBottomSheetItem

@Composable
internal fun AddTagBottomSheet(
    item: TagsBottomSheetItem,
    doneButtonState: AddTagButtonState,
    suggestionClicked: (String?) -> Unit,
    imeDoneClicked: (String?) -> Unit,
    tagRemoved: (String) -> Unit,
    textChanged: (String) -> Unit,
    doneClicked: () -> Unit,
    cancelClicked: () -> Unit,
    visibility: BottomSheetVisibility,
) {
    // The children of this Column appear top to bottom in source order, and the bottom padding
    // keeps the last divider off the sheet's edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(EufemiaTheme.colors.background)
            .padding(bottom = Dimens.INSTANCE.small.dp)
    ) {
        // `isLoading` and `isEnabled` come from the same state and are always opposite: LOADING
        // gives a spinning, disabled button, and ENABLED gives an idle, tappable one.
        BottomSheetToolbar(
            left = ToolbarButton.TextButton(stringResource(id = R.string.cancel), cancelClicked),
            centerSlot = ToolbarItem.Title(stringResource(id = R.string.new_tag_title)),
            rightSlot = ToolbarAction.Button(
                text = stringResource(id = R.string.done_button),
                isLoading = doneButtonState == AddTagButtonState.LOADING,
                isEnabled = doneButtonState != AddTagButtonState.LOADING,
                onClick = doneClicked
            )
        )
        // The arguments are positional, so their order must match TagInputField's parameters. The
        // last one is true exactly when the done button is loading.
        TagInputField(
            textChanged,
            imeDoneClicked,
            visibility,
            doneButtonState == AddTagButtonState.LOADING
        )
        // The "tagRow" test tag is what UI tests use to find the added-tag row.
        AddedTags(
            item,
            tagRemoved,
            modifier = Modifier
                .testTag("tagRow")
                .padding(top = Dimens.INSTANCE.small.dp)
        )
        // A fixed gap separates the added tags from the suggestion section.
        Spacer(
            modifier = Modifier
                .height(Dimens.INSTANCE.large.dp)
        )

        // The "suggestionTitle" test tag identifies this heading in UI tests.
        Text(
            text = stringResource(id = R.string.tag_suggestions_title),
            modifier = Modifier
                .testTag("suggestionTitle")
                .padding(
                    start = Dimens.INSTANCE.small.dp,
                    bottom = Dimens.INSTANCE.xsmall.dp
                ),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.bodyDefault,
        )
        // The dividers above and below frame the suggestion list.
        Divider()
        SuggestedTags(item, suggestionClicked)
        Divider()
    }
}

@Preview
@Composable
private fun CreateTagBottomSheetPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        AddTagBottomSheet(
            TagsBottomSheetItem(
                TagList(listOf(TagItem("tag"))),
                TagList(listOf(TagItem("suggested tag")))
            ),
            AddTagButtonState.ENABLED,
            {},
            {},
            {},
            {},
            {},
            {},
            BottomSheetVisibility.VISIBLE
        )
    }
}

/**
 * This preview passes LOADING, so the done button appears with a spinner and disabled.
 */
@Preview
@Composable
private fun CreateTagBottomSheetPreview_doneButtonDisabled() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        AddTagBottomSheet(
            TagsBottomSheetItem(
                TagList(listOf(TagItem("tag"))),
                TagList(listOf(TagItem("suggested tag")))
            ),
            AddTagButtonState.LOADING,
            {},
            {},
            {},
            {},
            {},
            {},
            BottomSheetVisibility.VISIBLE
        )
    }
}
