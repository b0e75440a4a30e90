/*
 * Shows the phone-number step of identity verification. The screen picks what to draw from the
 * view model's UiState, and the success content shows an illustration, a title with the phone
 * field below it, and a submit button. The field keeps its own text in saveable local state and
 * reports each edit upward through onPhoneValueChanged. The button hands the current text to
 * onButtonClicked. The state's inputError and buttonLoading drive the field's error text and the
 * button's enabled flag and loading icon.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.IconState
import no.mivarex.eufemia.compose.components.text.EufemiaTextFieldPhone
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.identity.verification.VerificationPhoneViewModel.InputError
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.minbank.R
import strings.StringLookup

/**
 * The typed number lives here, not in state; the caller only receives it through the two
 * callbacks.
 */
@Composable
fun VerificationPhoneContent(
    state: VerificationPhoneViewModel.UiState.Success,
    onPhoneValueChanged: (String) -> Unit,
    onButtonClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.INSTANCE.small.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        // rememberSaveable keeps the typed text across recreation such as rotation, starting from
        // the StringLookup value; updates from state never overwrite it.
        var phoneValue by rememberSaveable { mutableStateOf(StringLookup.get(11968)) }
        val focusRequester = remember { FocusRequester() }
        // This when must cover every InputError value, so adding one to the enum needs a branch
        // here. NONE yields empty supporting text, so no message is shown.
        var errorText = when (state.inputError) {
            InputError.NONE -> ""
            InputError.INITIAL_NUMBER -> stringResource(R.string.verification_phone_error_initial_number)
        }

        Image(
            painter = painterResource(R.drawable.verification_phone_illustration),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = Dimens.INSTANCE.large.dp)
        )

        // The phone field is measured to exactly the width of the text above it
        SubcomposeLayout { constraints ->
            val textPlaceable = this.subcompose("text") {
                // The title is measured with the incoming constraints, so it takes its natural
                // width up to the available maximum.
                Text(text = stringResource(R.string.verification_phone_title))
            }
                .map { it.measure(constraints) }

            val phonePlaceable = this.subcompose("phone") {
                // Setting both minWidth and maxWidth to the title's width pins the field to that
                // width. For example, a 240 px title gives a 240 px field whatever its content.
                EufemiaTextFieldPhone(
                    modifier = Modifier
                        .padding(vertical = Dimens.INSTANCE.small.dp)
                        .focusRequester(focusRequester),
                    value = phoneValue,
                    onValueChange = {
                        phoneValue = it
                        onPhoneValueChanged(phoneValue)
                    },
                    style = EufemiaTheme.typography.inputText,
                    maxLength = 8,
                    label = stringResource(R.string.verification_phone_label),
                    placeholder = stringResource(R.string.verification_phone_placeholder),
                    isError = state.inputError != InputError.NONE,
                    supportingText = errorText,
                )
            }.map { it.measure(constraints.copy(minWidth = textPlaceable[0].width, maxWidth = textPlaceable[0].width)) }

            // The layout is as wide as the title and as tall as both children. The title sits at
            // the top and the field directly under it. Only element 0 of each subcompose result is
            // used, so each slot must emit exactly one child.
            layout(textPlaceable[0].width, textPlaceable[0].height + phonePlaceable[0].height) {
                textPlaceable[0].place(0, 0)
                phonePlaceable[0].place(0, textPlaceable[0].height)
            }
        }

        // Keyed on Unit, the focus request runs once when this content enters composition and not
        // on recompositions.
        LaunchedEffect(key1 = Unit, block = {
            focusRequester.requestFocus()
        })

        Spacer(modifier = Modifier.weight(1f))

        // The button is enabled only for exactly eight characters, no input error and no request
        // in flight. For example, "1234567" leaves it disabled. While loading it also shows a
        // loading icon, which prevents repeated submissions.
        EufemiaButtonPrimary(
            text = stringResource(R.string.verification_phone_button),
            onClick = { onButtonClicked(phoneValue) },
            enabled = phoneValue.length == 8 && state.inputError == InputError.NONE && !state.buttonLoading,
            iconState = if (state.buttonLoading) IconState.Loading else IconState.Empty,
        )
    }
}

@Composable
fun VerificationPhoneScreen(
    uiState: VerificationPhoneViewModel.UiState,
    onPhoneValueChanged: (String) -> Unit,
    onButtonClicked: (String) -> Unit
) {
    // The top bar is empty. The scaffold's inner padding is applied inside the background so the
    // background still fills behind it.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {}
    ) { padding ->
        Box(
            modifier = Modifier
                .background(EufemiaTheme.colors.background)
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            // Loading shows a progress view and Failed shows its errorMessage. Any other UiState
            // subtype draws nothing inside the box.
            when (uiState) {
                is VerificationPhoneViewModel.UiState.Loading -> {
                    LoadingContent()
                }

                is VerificationPhoneViewModel.UiState.Success -> {
                    VerificationPhoneContent(
                        state = uiState,
                        onPhoneValueChanged = onPhoneValueChanged,
                        onButtonClicked = onButtonClicked
                    )
                }

                is VerificationPhoneViewModel.UiState.Failed -> {
                    ErrorContent(
                        description = uiState.errorMessage
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
@Preview
fun VerificationPhoneScreenPreview() {
    // The preview uses the authentication overlay and the default loyalty program theme
    // configuration.
    EufemiaTheme(
        overlayType = OverlayType.AUTHENTICATION,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {

    }
}
