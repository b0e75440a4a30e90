/*
 * Carries one account's identifiers, display name, balance, product type, category and provider
 * details; all eight properties are non-null, so decoding needs every one of them present.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.type.account.AccountCategory

@JsonClass(generateAdapter = true)
data class SavingAccountResponse(
    val accountIdentifier: String,
    val accountNumber: String,
    val displayName: String,
    val displayBalance: MoneyResponse,
    val productType: String,
    val category: AccountCategory,
    val providerId: String,
    val providerType: String
)
