/*
 * Adds the account-type selector and the account input fields to a LazyColumn. addAccountTypeItems
 * adds a chips selector for the dual and many display types, then always adds an info box with the
 * selected type's message. addAccountInputFields adds one AccountInputField per field item. Each
 * field's stored value is found by both field key and account type id. A preview composable
 * renders the selector from a loaded UI state.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.account.state.AccountDisplayType
import app.account.state.AccountTypeItem
import app.account.state.AccountTypeState
import app.account.state.BankAccountUiState
import app.account.state.InputFieldItem
import app.account.state.InputFieldValue
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.messagebox.MessageBoxInfo

/**
 * Requires accountFieldState to be LoadedState. Any other state makes the cast throw before
 * anything is drawn.
 */
@Composable
fun AccountTypeSelectorPreview(bankAccountUiState: BankAccountUiState) {
    val loadedState = bankAccountUiState.accountFieldState as AccountTypeState.LoadedState

    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        LazyColumn(
            modifier = Modifier
                .background(EufemiaTheme.colors.background)
                .fillMaxWidth()
                .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The callback does nothing here, so tapping a chip in the preview changes no
            // selection.
            addAccountTypeItems(
                accountTypeItems = loadedState.accountTypeItems,
                accountDisplayType = loadedState.accountDisplayType,
                selectedAccountTypeItem = loadedState.selectedAccountTypeItem,
                onAccountTypeItemChange = {},
            )
        }
    }
}


fun LazyListScope.addAccountTypeItems(
    accountDisplayType: AccountDisplayType,
    accountTypeItems: List<AccountTypeItem>,
    selectedAccountTypeItem: AccountTypeItem?,
    onAccountTypeItemChange: (AccountTypeItem?) -> Unit,
) {
    // The single type gets no selector. The dual and many types get the same chips selector, so
    // they differ only in which branch they take here.
    when (accountDisplayType) {
        is AccountDisplayType.SingleAccountType -> {
            // No selector is shown for a single account type
        }

        is AccountDisplayType.DualAccountType -> {
            addChipsSelector(this,
                accountTypeItems,
                selectedAccountTypeItem,
                onAccountTypeItemChange)
        }

        is AccountDisplayType.ManyAccountType -> {
            addChipsSelector(this,
                accountTypeItems,
                selectedAccountTypeItem,
                onAccountTypeItemChange)
        }
    }
    // The info box is added for every display type. With no selected item, or an item without
    // infoMessage, it shows an empty string.
    item {
        MessageBoxInfo(
            text = selectedAccountTypeItem?.infoMessage.orEmpty(),
            modifier = Modifier
                .testTag("account_message_box")
                .padding(Dimens.INSTANCE.small.dp)
        )
    }
}

/**
 * Adds the chips as one lazy-list item. A tapped chip id is mapped back to the first
 * AccountTypeItem with that uniqueIdentifier. If no item matches, the callback receives null.
 */
private fun addChipsSelector(
    scope: LazyListScope,
    accountTypeItems: List<AccountTypeItem>,
    selectedAccountTypeItem: AccountTypeItem?,
    onAccountTypeItemChange: (AccountTypeItem?) -> Unit,
) = scope.item {
    ChipsAccountSelector(
        selectedAccountTypeItem = selectedAccountTypeItem,
        accountTypeItems = accountTypeItems,
        onAccountTypeChanged = { selectedChipId ->
            onAccountTypeItemChange(accountTypeItems.find { it.uniqueIdentifier == selectedChipId })
        },
    )
}

/**
 * If inputFieldItems is null, no items are added.
 */
fun LazyListScope.addAccountInputFields(
    accountTypeId: Int?,
    inputFieldItems: List<InputFieldItem>?,
    inputList: List<InputFieldValue>,
    onFieldValueChanged: (Int?, String, String) -> Unit,
) {
    inputFieldItems?.let {
        // A value is matched only when both fieldKey and accountTypeId agree. So, with account
        // type ids 1 and 2, text stored for key "accountNumber" under 1 is not shown while 2 is
        // active. find takes the first match, so any later duplicates are ignored.
        items(
            items = it
        ) { item ->
            AccountInputField(accountTypeId,
                item,
                inputList.find { it.fieldKey == item.key && it.accountTypeId == accountTypeId },
                onFieldValueChanged)
        }
    }
}
