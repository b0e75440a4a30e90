/*
 * Shows one account input field as a length-limited text field. The field's text, error flag and
 * error text come from an optional InputFieldValue. Each edit is reported to the caller with the
 * account type id and field key, so the caller can store the new text and pass it back. Two
 * previews show the field with an error and with no stored value.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import app.account.state.FieldErrorState
import app.account.state.InputFieldItem
import app.account.state.InputFieldValue
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.text.LimitedTextField

/**
 * The field does not keep its own text. It shows whatever inputFieldValue holds, so typing only
 * appears once the caller handles onInputChange and recomposes with an updated value.
 */
@Composable
fun AccountInputField(
    accountTypeId: Int?,
    inputFieldItem: InputFieldItem,
    inputFieldValue: InputFieldValue?,
    onInputChange: (Int?, String, String) -> Unit
) {
    // A null inputFieldValue shows an empty field. isError is true only when an error state exists
    // and its isValid is false, so a null state never marks the field as an error.
    LimitedTextField(
        modifier = Modifier.fillMaxWidth()
            .testTag("account_validation_account_text_field"),
        header = inputFieldItem.displayName,
        maxLength = inputFieldItem.maxLength,
        value = inputFieldValue?.inputValue.orEmpty(),
        onValueChange = { onInputChange(accountTypeId, inputFieldItem.key, it) },
        readOnly = false,
        placeholder = inputFieldItem.placeholder,
        isError = inputFieldValue?.fieldErrorState?.isValid == false,
        errorText = getErrorMessage(inputFieldValue?.fieldErrorState, inputFieldItem.key),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}


/**
 * Returns a formatted message only for ErrorWithMessage. Every other state, including null, gives
 * an empty string. The second parameter receives the field key, not the typed text.
 */
@Composable
private fun getErrorMessage(fieldErrorState: FieldErrorState?, value: String) = when (fieldErrorState) {
    is FieldErrorState.ErrorWithMessage -> {
        // The field key, for example "accountNumber", is passed as the format argument of the
        // string resource.
        stringResource(id = fieldErrorState.errorMessageRes, value)
    }

    else -> {
        ""
    }
}

@Preview
@Composable
fun AccountInputFieldErrorPreview() {
    // Shows "123" with the account-number error resource, formatted with the key "accountNumber".
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        AccountInputField(
            accountTypeId = 0,
            inputFieldItem = InputFieldItem(
                "accountNumber", "Account Number", "", false,
                10, "", "",
            ),
            inputFieldValue = InputFieldValue(
                inputValue = "123",
                fieldErrorState = FieldErrorState.ErrorWithMessage(errorMessageRes = R.string.settlement_account_number_field_error_message),
                fieldKey = "accountNumber",
                accountTypeId = 0,
            ),
            onInputChange = { _, _, _ -> }
        )
    }
}

@Preview
@Composable
fun AccountInputFieldPreview() {
    // With inputFieldValue null, the field shows an empty value, no error flag and no error text.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        AccountInputField(
            accountTypeId = 0,
            inputFieldItem = InputFieldItem(
                "accountNumber", "Account Number", "", false,
                10, "", "",
            ),
            inputFieldValue = null,
            onInputChange = { _, _, _ -> }
        )
    }
}
