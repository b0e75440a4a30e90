/*
 * Holds product terms read by Moshi: two integers, a rate as text, three money amounts, a list of
 * allowed due days, a product code, and a name and description.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.TalteZoProductCode

@JsonClass(generateAdapter = true)
data class TalteZoInfoResponse(
    val creditLimitInterval: Int,
    val defaultInterestRate: String,
    val maxCreditLimit: MoneyResponse,
    val allowedDueDays : List<Int>,
    val productCode: TalteZoProductCode,
    val establishmentFee: MoneyResponse,
    val minCreditLimit: MoneyResponse,
    val maxDownPaymentTime: Int,
    val productName: String,
    val productDescription: String,
)
