/*
 * Parcelable holder of a monthly cost amount, with the effective and nominal interest rates kept
 * as strings.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.mivarex.common.data.dto.MoneyDto

@Parcelize
data class WellaRelInterestRateDto(
    val monthlyCost: MoneyDto,
    val effectiveInterestRate: String,
    val nominalInterestRate: String
) : Parcelable
