/*
 * Adds items to a lazy list: a blank spacer and the recipient-name text field. The field is
 * controlled: it displays `uiState.recipientName` and only reports edits through `onNameChange`,
 * so typed text appears only after the caller updates the state.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import payments.international.state.RecipientEditUiState

fun LazyListScope.addPlaceholder() {
    item {
        // The spacer has no explicit size, so its footprint comes from its padding alone: twice
        // `xsmall` wide and twice `small` tall.
        Spacer(
            modifier = Modifier.padding(
                horizontal = Dimens.INSTANCE.xsmall.dp,
                vertical = Dimens.INSTANCE.small.dp
            )
        )
    }
}

fun LazyListScope.addNameField(
    uiState: RecipientEditUiState,
    onNameChange: (String) -> Unit
) {
    item {
        // `isError` is fixed to false, so this field shows no error styling whatever its content.
        EufemiaTextField(
            value = uiState.recipientName,
            onValueChange = onNameChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xsmall.dp)
                .testTag("new_recipient_name_text_field"),
            singleLine = true,
            isError = false,
        )
    }
}
