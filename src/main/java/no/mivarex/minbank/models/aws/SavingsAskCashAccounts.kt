/*
 * Holds the identifiers, display names and money balance of one cash account entry; its Moshi
 * adapter requires all six properties to be non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SavingsAskCashAccounts(
        val subAccountIdentifier: String,
        val subAccountId: String,
        val subAccountDisplayName: String,
        val displayBalance: MoneyResponse,
        val accountId: String,
        val displayName: String,
)
