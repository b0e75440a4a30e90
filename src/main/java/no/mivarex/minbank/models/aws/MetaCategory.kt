/*
 * Data class for one meta category: its amount, direction indicator, code, name, transaction count
 * and list of spending habits, read through a generated adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class MetaCategory(
        val metaCategoryAmount: MoneyResponse,
        val moneyInOutIndicator: SpendingMoneyOutIndicator,
        val metaCategoryCode: MetaCategoryCode,
        val metaCategoryName: String,
        val metaCategoryTransactionCount: Int,
        val habits: List<SpendingHabit>
)
