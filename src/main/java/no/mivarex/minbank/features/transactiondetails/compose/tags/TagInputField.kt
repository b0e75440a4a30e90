/*
 * Renders a prompt label over a "#"-prefixed text field for entering transaction tags, with the
 * typed text kept in remembered local state. Two effects, keyed on clearText and visibility, can
 * overwrite that text with looked-up strings. When the sheet is visible, the second effect also
 * gives the field focus, which works only because the same FocusRequester is attached to the field
 * below.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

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
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import strings.StringLookup

/**
 * Callers receive the text on every keystroke through onValueChange and once per Next press
 * through imeDoneClicked, while clearText and visibility only drive the effects.
 */
@Composable
fun TagInputField(
    onValueChange: (String) -> Unit,
    imeDoneClicked: (String) -> Unit,
    visibility: BottomSheetVisibility,
    clearText: Boolean = false,
) {
    var text by remember { mutableStateOf("") }
    // Keyed on the flag, so it reruns only when clearText changes: passing true twice in a row
    // rewrites the text once, and false never touches it.
    LaunchedEffect(key1 = clearText) {
        if (clearText) {
            text = StringLookup.get(1475)
        }
    }
    // Remembered across recompositions, so typing does not restart the effect below
    val focusRequester = remember { FocusRequester() }
    // Runs on first composition and whenever the visibility changes. Each run lets a visible sheet
    // take focus. In any other visibility state, the field's text is instead replaced with the
    // looked-up string.
    LaunchedEffect(key1 = visibility) {
        if (visibility == BottomSheetVisibility.VISIBLE) focusRequester.requestFocus() else text = StringLookup.get(1465)
    }

    Text(
        text = stringResource(R.string.TRANSACTION_DETAILS_TAGS_INPUT_DESCRIPTION),
        modifier = Modifier
            .testTag("editTextDescription")
            .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.xsmall.dp),
        color = EufemiaTheme.colors.textColor(),
        style = EufemiaTheme.typography.bodyStyle(),
    )
    // Each edit is stored before onValueChange fires, so the caller gets the text the field shows.
    // Next hands the text to imeDoneClicked and then empties the field.
    EufemiaTextField(
        value = text,
        onValueChange = { modifiedText ->
            text = modifiedText
            onValueChange(text)
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .testTag("editText")
            .fillMaxWidth()
            .padding(horizontal = Dimens.INSTANCE.small.dp),
        true,
        prefix = "#",
        keyboardActions = KeyboardActions(
            onNext = {
                imeDoneClicked(text)
                text = ""
            },
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next,
        ),
    )
}

/**
 * Shows the visible state with no-op callbacks, so the focus request runs in the preview.
 */
@Preview
@Composable
private fun TagInputFieldPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        TagInputField(
            {},
            {},
            BottomSheetVisibility.VISIBLE,
        )
    }
}
