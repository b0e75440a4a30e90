/*
 * Describes the credit terms of one TalteZo product by product code. These cover its limit bounds,
 * fees, interest rate kept as text, allowed due days and down payment time.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.TalteZoProductCode

data class TalteZoInfoDto(
    val creditLimitInterval: Int,
    val defaultInterestRate: String,
    val maxCreditLimit: MoneyDto,
    val allowedDueDays: List<Any?>,
    val productCode: TalteZoProductCode,
    val establishmentFee: MoneyDto,
    val minCreditLimit: MoneyDto,
    val maxDownPaymentTime: Int,
    val productName: String,
    val productDescription: String
)
