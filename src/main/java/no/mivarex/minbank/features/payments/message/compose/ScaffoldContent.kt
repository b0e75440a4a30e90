/*
 * Lays out the body of a message entry screen as a vertical lazy list. The list holds a text field
 * limited to 140 characters, bound to uiState.message, and an info box below it when
 * uiState.messageInfo is present. The composable keeps no state of its own: the text comes from
 * uiState, and each edit goes out through onMessageChange for the caller to handle. A preview
 * draws it inside the theme.
 */
package no.mivarex.minbank.features.payments.message.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.message.MessageReferenceUiState
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.messagebox.MessageBoxInfo
import no.mivarex.tetris.library.components.text.LimitedTextField
import app.constants2.SlotConstants

/**
 * Renders the actual content of a scaffold.
 */
@Composable
fun ScaffoldContent(
    uiState: MessageReferenceUiState,
    onMessageChange: (String) -> Unit,
) {
    // Padding comes after background and fillMaxSize, so the background also fills the bottom
    // inset and only the content is pushed up.
    LazyColumn(
        modifier = Modifier
            .background(EufemiaTheme.colors.background)
            .fillMaxSize()
            .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        item {
            // The field is always editable and never shown as an error. The Done action sets the
            // keyboard's action key, and the test tag lets UI tests find this field.
            LimitedTextField(
                value = uiState.message,
                header = stringResource(id = SlotConstants.messageLabel),
                onValueChange = onMessageChange,
                maxLength = 140,
                readOnly = false,
                supportingText = stringResource(id = SlotConstants.messageDescription),
                isError = false,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("message_text_field"),
            )
        }

        // When messageInfo is null, no item is added, so the list holds only the text field.
        uiState.messageInfo?.let { messageInfo ->
            item {
                MessageBoxInfo(
                    text = messageInfo,
                    modifier = Modifier.padding(
                        horizontal = Dimens.INSTANCE.small.dp,
                        vertical = Dimens.INSTANCE.xsmall.dp,
                    )
                )
            }
        }
    }
}

@Suppress("PreviewNotPreviewWarning")
@Preview
@Composable
private fun ScaffoldPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // The preview uses a default-constructed state and a callback that does nothing.
        ScaffoldContent(
            uiState = MessageReferenceUiState(),
            onMessageChange = { },
        )
    }
}
