/*
 * Renders BankAccountValidationScreen once. Its state has an account field that is an ErrorState
 * carrying "error 1234" and a bank address that is Initial. The input list is empty and every
 * callback does nothing, so no navigation or saving can happen.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import app.account.state.AccountTypeState
import app.account.state.BankAccountUiState
import app.account.state.BankAddressState
import androidx.compose.runtime.Composable

internal val bankAccountValidationPreview: @Composable () -> Unit =
    {
        BankAccountValidationScreen(
            state = BankAccountUiState(
                accountFieldState = AccountTypeState.ErrorState("error 1234"),
                bankAddressState = BankAddressState.Initial
            ),
            inputList = listOf(),
            navigateBack = { },
            saveAccount = {},
            onAccountTypeItemChange = { },
            onFieldValueChanged = { _, _, _ ->

            },
        )
    }
