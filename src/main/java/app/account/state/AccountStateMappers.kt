package app.account.state

import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import status.Resource

// Kotlin forms of the Java mappers in AccountMappersKt and InputFieldLookupKt, as the bank account
// view model calls them.

fun Resource<*>.toAccountTypeState(): BankAddressState = AccountMappersKt.toAccountTypeState(this)

fun Resource<*>.toInputState(): FieldErrorState = AccountMappersKt.toInputState(this)

fun Resource<*>.toAccountTypeListState(accountInfoList: Array<AccountInfoPair>?): AccountWithInput =
    AccountMappersKt.toAccountTypeListState(this, accountInfoList)

fun findInputField(uiState: BankAccountUiState, accountTypeId: Int?, key: String): InputFieldItem? =
    InputFieldLookupKt.findInputField(uiState, accountTypeId, key)
