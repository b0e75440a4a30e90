/*
 * Holds one balance widget entry read from JSON; all fields are required except the nullable
 * displayBalance.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class BalanceWidgetResponse(
    val userSortingOrder: Int,
    val displayName: String,
    val accountType: String,
    val displayBalance: MoneyResponse?,
    val id: String
)
