/*
 * Holds a vehicle loan contract's borrowers, amounts, due dates, rate and vehicle type;
 * coBorrowerName, registrationNumber and vehicleDescription are the only optional fields.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto

data class VehicleLoanDetailsDto(

    val contractNumber: String,
    val borrowerName: String,
    val coBorrowerName: String?,
    val registrationNumber: String?,
    val financedAmount: MoneyDto,
    val redemptionAmount: MoneyDto,
    val installmentAmount: MoneyDto,
    val remainingInstallments: Double,
    val nextDueDate: LocalDate,
    val lastDueDate: LocalDate,
    val kid: String,
    val vehicleType: VehicleType,
    val nominalInterestRate: Double,
    val vehicleDescription: String?,
    val downPaymentAccountNumber: String)
