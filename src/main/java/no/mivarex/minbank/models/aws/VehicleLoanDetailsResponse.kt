/*
 * Holds the details of a vehicle loan as received in JSON. generateAdapter asks Moshi's code
 * generator for a dedicated adapter instead of using reflection.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.dto.VehicleType

/**
 * Only coBorrowerName, registrationNumber and vehicleDescription accept null, and no property has
 * a default value.
 */
@JsonClass(generateAdapter = true)
data class VehicleLoanDetailsResponse(
    val contractNumber: String,
    val borrowerName: String,
    val coBorrowerName: String?,
    val registrationNumber: String?,
    val financedAmount: MoneyResponse,
    val redemptionAmount: MoneyResponse,
    val installmentAmount: MoneyResponse,
    val remainingInstallments: Double,
    val nextDueDate: LocalDate,
    val lastDueDate: LocalDate,
    val kid: String,
    val vehicleType: VehicleType,
    val nominalInterestRate: Double,
    val vehicleDescription: String?,
    val downPaymentAccountNumber: String,
)
