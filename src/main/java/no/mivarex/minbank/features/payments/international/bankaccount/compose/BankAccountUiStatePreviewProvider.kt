/*
 * Supplies one sample international bank account state for previews, with a single loaded account
 * type that holds one input field.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.account.state.AccountDisplayType
import app.account.state.AccountTypeItem
import app.account.state.AccountTypeState
import app.account.state.BankAccountUiState
import app.account.state.InputFieldItem

/**
 * Sample bank account states for the previews: one loaded account type (IBAN) with one field.
 */
class BankAccountUiStatePreviewProvider : PreviewParameterProvider<BankAccountUiState> {
    /**
     * A getter, so every read builds new items.
     */
    override val values: Sequence<BankAccountUiState>
        get() {
            val iban = AccountTypeItem(
                "Iban", "This is Iban", 1,
                listOf(InputFieldItem("iban", "IBAN", "", true, 34, "", "")),
            )
            // The same iban item is passed both as the chosen type and as the only entry of the
            // type list.
            return sequenceOf(
                BankAccountUiState(
                    accountFieldState = AccountTypeState.LoadedState(
                        AccountDisplayType.DualAccountType.INSTANCE, iban, listOf(iban),
                    ),
                ),
            )
        }
}
