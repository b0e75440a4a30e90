/*
 * Draws a bottom sheet for editing an account alias: a toolbar with cancel and done actions, a
 * text field with a live character counter, and an info box. UpdateAliasBottomSheet composes
 * anything only while state.isVisible is true, placing BottomSheetTopSection above
 * BottomSheetContent. Each edit goes out through onAliasChanged, while the field keeps its own
 * local copy of the text. The validationError in state feeds back to set the counter colour and
 * the field's error display. HandleBottomSheetStateChanges keeps a ModalBottomSheetState in step
 * with state.isVisible and calls onBottomSheetHidden once the sheet settles as hidden.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.messagebox.MessageBoxInfo
import no.mivarex.minbank.R
import strings.StringLookup

/**
 * Lays out the explanatory text, the counter, the input field and the info box, and sends field
 * edits and the keyboard Done action to the caller.
 */
@Composable
private fun BottomSheetContent(
    state: InputScreenState,
    onImeActionDone: () -> Unit,
    onAliasChanged: (password: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The remember call has no key, so this value is read from state.inputText (or empty when
        // null) only on first composition; later changes to state.inputText do not replace what
        // the user typed.
        var aliasText by remember { mutableStateOf(state.inputText ?: "") }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.av_update_alias_edit_info),
                color = EufemiaTheme.colors.textColor,
                style = EufemiaTheme.typography.body
            )

            // Current alias length against the configured maximum
            val maxTextLength = integerResource(id = R.integer.alias_max_length)
            // derivedStateOf reads aliasText, so the string is rebuilt on each edit. If aliasText
            // is 7 characters long, the result starts with 7, then the text from StringLookup.get,
            // then maxTextLength.
            val charCountString by remember {
                derivedStateOf(structuralEqualityPolicy()) {
                    "${aliasText.length}${StringLookup.get(13461)}$maxTextLength"
                }
            }

            // The counter turns highlighted only for InvalidLength; an InvalidCharacter error or
            // no error leaves it in the normal text colour.
            Text(
                text = charCountString,
                modifier = Modifier.testTag("TEST_TAG_UPDATEALIASTAGS_TOPSECTION"),
                color = if (state.validationError == InputValidationError.InvalidLength.INSTANCE) {
                    EufemiaTheme.colors.highlightTextColor
                } else {
                    EufemiaTheme.colors.textColor
                },
                style = EufemiaTheme.typography.body
            )
        }
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
        // The local text is updated before onAliasChanged runs, so the field shows the new value
        // even if the caller ignores it. The field shows as an error for any non-null
        // validationError, but only InvalidCharacter supplies a message; InvalidLength is shown
        // through the counter colour.
        EufemiaTextField(
            value = aliasText,
            onValueChange = { value ->
                aliasText = value
                onAliasChanged(value)
            },
            modifier = Modifier
                .testTag("TEST_TAG_UPDATEALIASTAGS_EDITTEXT")
                .fillMaxWidth(),
            labelRequired = true,
            isError = state.validationError != null,
            errorMessage = if (state.validationError is InputValidationError.InvalidCharacter) {
                // violatingCharacter fills the format argument of the error string.
                stringResource(
                    id = R.string.av_update_alias_invalid_character_error,
                    (state.validationError as InputValidationError.InvalidCharacter).violatingCharacter
                )
            } else {
                ""
            },
            keyboardActions = KeyboardActions(onDone = {
                onImeActionDone()
            }),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        )
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        MessageBoxInfo(
            text = stringResource(id = R.string.av_update_alias_edit_info_extra),
            modifier = Modifier
                .testTag("TEST_TAG_UPDATEALIASTAGS_INFOMESSAGEBOX")
                .fillMaxWidth(),
        )
    }
}

/**
 * The Done button's loading and enabled flags come straight from the caller, so this toolbar holds
 * no state of its own.
 */
@Composable
private fun BottomSheetTopSection(
    isDoneButtonLoading: Boolean,
    isDoneEnabled: Boolean,
    onClickCancel: () -> Unit,
    onClickDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BottomSheetToolbar(
        left = ToolbarButton.TextButton(
            stringResource(id = R.string.av_cancel),
            onClickCancel
        ),
        centerSlot = ToolbarItem.Title(stringResource(id = R.string.av_update_alias)),
        rightSlot = ToolbarAction.Button(
            text = stringResource(id = R.string.av_done),
            isLoading = isDoneButtonLoading,
            isEnabled = isDoneEnabled,
            onClick = onClickDone,
        ),
        modifier = modifier.testTag("TEST_TAG_UPDATEALIASTAGS_TOPSECTION")
    )
}

@Composable
fun HandleBottomSheetStateChanges(
    modalBottomSheetState: ModalBottomSheetState,
    onBottomSheetHidden: () -> Unit,
    updateAliasBottomSheetState: InputScreenState
) {
    val focusManager = LocalFocusManager.current
    // Restarts whenever currentValue changes. When currentValue equals Hidden, focus is cleared
    // before onBottomSheetHidden runs.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        // Runs both when the user dismisses the sheet and when the second effect calls hide(), so
        // onBottomSheetHidden fires in either case once the sheet settles as Hidden.
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            focusManager.clearFocus()
            onBottomSheetHidden()
        }
    }

    // Runs on first composition and again on each change of isVisible. When hiding, focus is
    // cleared before hide() is called.
    LaunchedEffect(updateAliasBottomSheetState.isVisible) {
        if (updateAliasBottomSheetState.isVisible) {
            // show() and hide() suspend until their animation ends; if isVisible flips again
            // before that, LaunchedEffect cancels this run and starts the opposite call.
            modalBottomSheetState.show()
        } else {
            focusManager.clearFocus()
            modalBottomSheetState.hide()
        }
    }
}

@Composable
fun UpdateAliasBottomSheet(
    state: InputScreenState,
    onClickCancel: () -> Unit,
    onClickDone: () -> Unit,
    onImeActionDone: () -> Unit,
    onAliasChanged: (password: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When isVisible is false nothing is composed, so BottomSheetContent leaves composition and
    // its remembered aliasText is dropped; opening the sheet again starts from state.inputText.
    if (state.isVisible) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = EufemiaTheme.colors.backgroundColor)
                .padding(bottom = Dimens.INSTANCE.small.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
            // Cancel and Done are passed straight through; this composable does not read the alias
            // text before calling onClickDone.
            BottomSheetTopSection(
                isDoneButtonLoading = state.isDoneButtonLoading,
                isDoneEnabled = state.isDoneEnabled,
                onClickCancel = onClickCancel,
                onClickDone = onClickDone,
            )
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.medium.dp))
            // This call passes no modifier, so BottomSheetContent uses its default and adds only
            // its own horizontal padding.
            BottomSheetContent(
                state = state,
                onImeActionDone = onImeActionDone,
                onAliasChanged = onAliasChanged
            )
        }
    }
}

/**
 * The theme is given an empty content block, so none of the sheet's own composables are drawn
 * here.
 */
@Composable
private fun UpdateAliasBottomSheetPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {}
}
