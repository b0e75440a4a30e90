/*
 * Has the same two properties as SavingAccountsResponse plus a third non-null list,
 * askCashAccounts.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SavingAccountsResponseV2(
    val totalAmount: MoneyResponse,
    val accounts: List<SavingAccountResponse>,
    val askCashAccounts: List<SavingsAskCashAccounts>
)
