/*
 * Maps a VehicleLoanDetailsResponse to VehicleLoanDetailsDto. The JvmName gives the top-level
 * function a fixed class name for Java callers.
 */
@file:JvmName("VehicleLoanDetailsResponseKt")

package no.mivarex.minbank.models.aws

import app.money.responseToDto
import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto

/**
 * Only the three money amounts are converted with responseToDto; every other property, nullable
 * ones included, is passed through unchanged.
 */
fun VehicleLoanDetailsResponse.toDto() = VehicleLoanDetailsDto(
    contractNumber = contractNumber,
    borrowerName = borrowerName,
    coBorrowerName = coBorrowerName,
    registrationNumber = registrationNumber,
    financedAmount = financedAmount.responseToDto(),
    redemptionAmount = redemptionAmount.responseToDto(),
    installmentAmount = installmentAmount.responseToDto(),
    remainingInstallments = remainingInstallments,
    nextDueDate = nextDueDate,
    lastDueDate = lastDueDate,
    kid = kid,
    vehicleType = vehicleType,
    nominalInterestRate = nominalInterestRate,
    vehicleDescription = vehicleDescription,
    downPaymentAccountNumber = downPaymentAccountNumber
)
