/*
 * Renders a tag editor for a bottom sheet: a description line above a text field. The field keeps
 * its own copy of the text in local state, seeded from the tagText parameter. Every edit is
 * reported through onTextChanged, and the keyboard Done action hands the current text to
 * imeDoneClicked. Focus is requested whenever visibility is VISIBLE.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun EditTagInputField(
    onTextChanged: (String) -> Unit,
    imeDoneClicked: (String) -> Unit,
    visibility: BottomSheetVisibility,
    tagText: String = "",
) {
    // The local state shadows the tagText parameter and is remembered without a key, so only the
    // value from the first composition seeds it; later changes to the parameter do not reset what
    // the user has typed.
    var tagText by remember {
        mutableStateOf(
            tagText
        )
    }

    val focusRequester = remember { FocusRequester() }
    // Put focus on the text field once the bottom sheet is shown
    LaunchedEffect(visibility) {
        // The effect restarts on every visibility change, so focus is requested again each time
        // the sheet is shown, and nothing happens while it is in any other state.
        if (visibility == BottomSheetVisibility.VISIBLE) {
            focusRequester.requestFocus()
        }
    }

    Text(
        text = stringResource(SlotConstants.editTagDescription),
        modifier = Modifier.testTag("editTextDescription").padding(
            start = Dimens.INSTANCE.small.dp,
            top = Dimens.INSTANCE.small.dp,
            bottom = Dimens.INSTANCE.xsmall.dp
        ),
        color = EufemiaTheme.colors.textPrimary,
        style = EufemiaTheme.typography.body
    )

    // onValueChange writes local state first so the field shows the edit, then notifies the
    // caller; onDone reads that same state, so Done always sends the latest text.
    EufemiaTextField(
        value = tagText,
        onValueChange = {
            tagText = it
            onTextChanged(it)
        },
        modifier = Modifier.focusRequester(focusRequester)
            .testTag("editText")
            .fillMaxWidth()
            .padding(horizontal = Dimens.INSTANCE.small.dp),
        enabled = true,
        label = "#",
        keyboardActions = KeyboardActions(
            onDone = {
                imeDoneClicked(tagText)
            }
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    )


}

@Preview
@Composable
private fun TagInputFieldPreview() {
    // Leaves tagText at its default, so the preview shows an empty, focused field.
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        EditTagInputField(
            onTextChanged = {},
            imeDoneClicked = {},
            visibility = BottomSheetVisibility.VISIBLE
        )
    }
}
