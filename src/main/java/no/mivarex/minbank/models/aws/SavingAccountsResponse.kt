/*
 * Pairs a totalAmount MoneyResponse with a list of SavingAccountResponse entries; neither may be
 * null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SavingAccountsResponse(
    val totalAmount: MoneyResponse,
    val accounts: List<SavingAccountResponse>
)
