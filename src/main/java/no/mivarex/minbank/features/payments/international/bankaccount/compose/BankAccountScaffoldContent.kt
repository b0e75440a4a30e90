/*
 * Builds the scrolling bank account form from a BankAccountUiState, choosing which list items to
 * emit from the account field state. When account types are loaded, it appends the type selector,
 * then the selected type's input fields, then the address validation section, in that
 * top-to-bottom order. Edits and type changes are not stored here but passed to the caller through
 * the two callbacks.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.state.AccountTypeItem
import app.account.state.AccountTypeState
import app.account.state.BankAccountUiState
import app.account.state.BankAddressState
import app.account.state.InputFieldValue
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun BankAccountScaffoldContent(
    modifier: Modifier = Modifier,
    state: BankAccountUiState,
    inputList: List<InputFieldValue>,
    onAccountTypeItemChange: (AccountTypeItem?) -> Unit,
    onFieldValueChanged: (fieldGroupId: Int?, fieldId: String, value: String) -> Unit
) = LazyColumn(
    modifier = modifier
        .background(EufemiaTheme.colors.background)
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
) {
    // Binding the state to a local lets each branch smart-cast to its subtype and read its fields.
    // IdleState adds no items, so the column stays empty.
    when (val accountFieldState = state.accountFieldState) {
        is AccountTypeState.IdleState -> {}
        is AccountTypeState.LoadedState -> {
            addAccountTypeItems(
                accountDisplayType = accountFieldState.accountDisplayType,
                accountTypeItems = accountFieldState.accountTypeItems,
                selectedAccountTypeItem = accountFieldState.selectedAccountTypeItem,
                onAccountTypeItemChange = onAccountTypeItemChange,
            )
            // When no type is selected, both the id and the field list are null, but the whole
            // inputList is still passed along.
            addAccountInputFields(
                accountTypeId = accountFieldState.selectedAccountTypeItem?.uniqueIdentifier,
                inputFieldItems = accountFieldState.selectedAccountTypeItem?.inputFieldItems,
                inputList = inputList,
                onFieldValueChanged = onFieldValueChanged
            )
            addValidationItems(
                state.bankAddressState
            )
        }
        is AccountTypeState.ErrorState -> {
            error(
                accountFieldState.error
            )
        }
        is AccountTypeState.LoadingState -> {
            BankAccountLoadingItems.addLoadingItems(this)
        }
    }
}

/**
 * Uses the STANDARD overlay theme, an empty input list and no-op callbacks, so only the given
 * state decides what is drawn.
 */
@Composable
fun BankAccountScaffoldContentPreview(state: BankAccountUiState) {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BankAccountScaffoldContent(
            state = state,
            inputList = emptyList(),
            onAccountTypeItemChange = {},
            onFieldValueChanged = { _, _, _ -> }
        )
    }
}

/**
 * Adds the address section. Loading and Loaded both begin with the address header, Idle adds
 * nothing, and Error adds only the error item with no header.
 */
fun LazyListScope.addValidationItems(
    validationState: BankAddressState
) {
    when (validationState) {
        is BankAddressState.Idle -> {}
        is BankAddressState.Loading -> {
            addAddressHeader()
            BankAccountLoadingItems.addLoadingItems(this)
        }
        is BankAddressState.Loaded -> {
            addAddressHeader()
            addAddressItems(validationState.address)
        }
        is BankAddressState.Error -> {
            // A null error code is replaced with an empty string, and the test tag marks this
            // error as coming from address validation.
            error(
                errorCode = validationState.error.orEmpty(),
                testTag = "validation_endpoint_error"
            )
        }
    }
}
