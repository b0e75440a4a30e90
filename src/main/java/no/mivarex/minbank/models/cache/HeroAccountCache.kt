/*
 * Holds one hero account with its balance and pending payment data, and @JsonClass makes Moshi use
 * HeroAccountCacheJsonAdapter for it.
 */
package no.mivarex.minbank.models.cache

import cache.CacheEntry
import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class HeroAccountCache(
    val accountNumber: String,
    val balance: MoneyResponse,
    val numberOfPendingPayments: Int,
    val pendingPaymentsTotalAmount: MoneyResponse,
    val sortingOrder: Int,
    val pendingPaymentIds: List<String>? = null,
) : CacheEntry()
