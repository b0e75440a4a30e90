/*
 * Renders the email step of identity verification. The screen picks loading, form or error content
 * from the view model's ViewState, and the form collects an email address and passes it to
 * onButtonClicked. The typed email is held in saveable composable state rather than in the view
 * model, and it leaves the screen only when the button is pressed. Validation errors and the
 * button's loading flag reach the form only through the Success state, so the form changes only
 * when a new Success value arrives.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import resources.Res
import strings.StringLookup

import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.IconState
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.scaffold.Scaffold

/**
 * Stateless entry point: it only draws what uiState describes, and it passes maxLength through to
 * cap the email field.
 */
@Composable
fun VerificationEmailScreen(
    uiState: VerificationEmailViewModel.ViewState,
    onButtonClicked: (email: String) -> Unit,
    maxLength: Int
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = VerificationEmailScreenComposables.topBarComposable
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(EufemiaTheme.colors.surface)
        ) {
            // Initial shows a loader, Success shows the form and Failed shows its error message.
            // Any other ViewState subtype leaves the surface-coloured box empty.
            when (uiState) {
                is VerificationEmailViewModel.ViewState.Initial -> {
                    LoadingContent()
                }

                is VerificationEmailViewModel.ViewState.Success -> {
                    VerificationEmailContent(
                        uiState = uiState,
                        onButtonClicked = onButtonClicked,
                        maxLength = maxLength
                    )
                }

                is VerificationEmailViewModel.ViewState.Failed -> {
                    ErrorContent(description = uiState.errorMessage)
                }

                else -> {}
            }
        }
    }
}

@Composable
fun VerificationEmailContent(
    uiState: VerificationEmailViewModel.ViewState.Success,
    onButtonClicked: (email: String) -> Unit,
    maxLength: Int
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.INSTANCE.small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The initial value comes from StringLookup.lookup and is set only once. rememberSaveable
        // keeps the typed text across recomposition and activity recreation, so it is not reset
        // when uiState changes.
        var email by rememberSaveable { mutableStateOf(StringLookup.lookup(9440)) }
        val focusRequester = remember { FocusRequester() }
        // NONE gives an empty supporting text. This when is an expression with no else branch, so
        // every InputError value needs a message here or the code will not compile.
        val errorText =
            when (uiState.inputError) {
                VerificationEmailViewModel.InputError.NONE -> ""
                VerificationEmailViewModel.InputError.INVALID_EMAIL_PATTERN -> stringResource(Res.string.minbank_identity_verification_email_invalid_email)
            }

        Image(
            painter = painterResource(Res.drawable.logo_sec),
            contentDescription = null,
            modifier = Modifier.padding(vertical = Dimens.INSTANCE.large.dp)
        )
        Text(
            text = stringResource(Res.string.minbank_identity_verification_email_info),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = EufemiaTheme.typography.subhead
        )
        EufemiaTextField(
            value = email,
            onValueChange = {
                if (it.length <= maxLength) {
                    email = it
                }
            },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(vertical = Dimens.INSTANCE.small.dp)
                .focusRequester(focusRequester),
            label = stringResource(Res.string.minbank_identity_verification_email_enter_email),
            isError = uiState.inputError != VerificationEmailViewModel.InputError.NONE,
            supportingText = errorText
        )
        // Keyed on Unit, so focus is requested once, when the form first enters composition, and
        // not on every state update. The effect runs after composition, by which time the
        // focusRequester modifier above is attached.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Spacer(modifier = Modifier.weight(1f))
        // Disabled while buttonLoading is true, so the same email cannot be sent twice during a
        // request. The same flag switches the icon to its loading state.
        EufemiaButtonPrimary(
            onClick = { onButtonClicked(email) },
            text = stringResource(Res.string.minbank_identity_verification_email_send_code),
            enabled = uiState.buttonLoading.not(),
            iconState = if (uiState.buttonLoading) IconState.Loading else IconState.Empty,
        )
    }
}

/**
 * Draws screenComposable inside EufemiaTheme with the AUTHENTICATION overlay type.
 */
@Composable
fun VerificationEmailScreenPreview() {
    EufemiaTheme(
        overlayType = OverlayType.AUTHENTICATION,
        content = VerificationEmailScreenComposables.screenComposable
    )
}
