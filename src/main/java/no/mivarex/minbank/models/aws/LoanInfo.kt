/*
 * Describes one vehicle loan as a JSON-mapped record, with its dates as strings, its amounts as
 * MoneyResponse, and the vehicle's registration number.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class LoanInfo(
    val accountNumber: String,
    val loanMaturityDate: String,
    val loanStartDate: String,
    val originalVehiclePrice: MoneyResponse,
    val paymentInstallmentAmount: MoneyResponse,
    val remainingDebt: MoneyResponse,
    val vehicleRegistrationNumber: String
)
