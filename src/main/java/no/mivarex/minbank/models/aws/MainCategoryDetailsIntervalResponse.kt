/*
 * An amount and a transaction count for one interval string, all required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class MainCategoryDetailsIntervalResponse(
        val amount: MoneyResponse,
        val interval: String,
        val transactionCount: Int)
