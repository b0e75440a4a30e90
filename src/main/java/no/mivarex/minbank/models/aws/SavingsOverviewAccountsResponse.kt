package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * The sum of the saving accounts.
 */
@JsonClass(generateAdapter = true)
data class SavingsOverviewAccountsResponse(
    val totalAmount: MoneyResponse
)
