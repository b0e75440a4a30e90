/*
 * Converts savings account responses into a SavingAccountsDto. Both response versions convert the
 * total with responseToDto and pass their accounts to mergeAccounts, which maps the regular and
 * sub-account lists separately and joins the results.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.SavingAccountResponse
import no.mivarex.minbank.models.aws.SavingAccountsResponse
import no.mivarex.minbank.models.aws.SavingAccountsResponseV2
import no.mivarex.minbank.models.aws.SavingsAskCashAccounts

/**
 * This version has no sub-account list, so an empty list is merged in and only regular accounts
 * appear.
 */
fun SavingAccountsResponse.toSavingAccountsDto() =
    SavingAccountsDto(
        totalAmount = totalAmount.responseToDto(),
        accounts = accounts.mergeAccounts(emptyList())
    )

fun SavingAccountsResponseV2.toSavingAccountsDtoV2() =
    SavingAccountsDto(
        totalAmount = totalAmount.responseToDto(),
        accounts = accounts.mergeAccounts(askCashAccounts)
    )

/**
 * Regular accounts always come before sub-accounts; for example, 3 accounts and 2 sub-accounts
 * give 5 rows in that order.
 */
fun List<SavingAccountResponse>.mergeAccounts(askAccount: List<SavingsAskCashAccounts>): List<SavingAccounts> {
    return toSavingAccountDtos() + askAccount.toSavingAskSubAccounts()
}

fun List<SavingAccountResponse>.toSavingAccountDtos() =
    map {
        // visible keeps its default of false.
        SavingAccounts.SavingAccountDto(
            accountIdentifier = it.accountIdentifier,
            accountNumber = it.accountNumber,
            displayName = it.displayName,
            displayBalance = it.displayBalance.responseToDto(),
            productType = it.productType,
            category = it.category,
            providerId = it.providerId,
            providerType = it.providerType,
        )
    }

fun List<SavingsAskCashAccounts>.toSavingAskSubAccounts() =
    map {
        // ssoLoading keeps its default of false.
        SavingAccounts.SavingAskSubAccounts(
            subAccountDisplayName = it.subAccountDisplayName,
            subAccountId = it.subAccountId,
            subAccountIdentifier = it.subAccountIdentifier,
            displayName = it.displayName,
            displayBalance = it.displayBalance.responseToDto(),
            accountId = it.accountId
        )
    }
