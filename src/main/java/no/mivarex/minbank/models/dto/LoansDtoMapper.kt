/*
 * Converts a vehicle loan response into the app's VehicleLoanDto. Loan fields are always mapped.
 * Vehicle fields are mapped only when the response has them. Money values pass through
 * responseToDto, and dates are unwrapped to their localDate.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.VehicleLoanResponse

import app.money.responseToDto

/**
 * The loan block is read without null checks, while the vehicle block is optional.
 */
fun VehicleLoanResponse.toVehicleLoanDto(): VehicleLoanDto {

    val loanInfo = this.loanInfo
    val loanInfoDto = LoanDto(
            loanInfo.accountNumber,
            loanInfo.loanMaturityDate,
            loanInfo.loanStartDate,
            loanInfo.originalVehiclePrice.responseToDto(),
            loanInfo.paymentInstallmentAmount.responseToDto(),
            loanInfo.remainingDebt.responseToDto(),
            loanInfo.vehicleRegistrationNumber
    )

    // When vehicleInfo is null, vehicleInfoDto is null, and the result still carries the loan
    // part.
    val vehicleInfoDto: VehicleInfoDto? = vehicleInfo?.let { vehicleInfo ->
        (vehicleInfo).let {
            // Arguments are positional, so their order must match VehicleInfoDto's constructor.
            // Inspection dates use ?. and stay null when missing.
            VehicleInfoDto(
                    it.weight,
                    it.displacementVolume,
                    it.enginePower,
                    it.modelYear,
                    it.usedImported,
                    it.averageMileage,
                    it.mediumPrice.responseToDto(),
                    it.lastTechnicalInspectionDate?.localDate,
                    it.fuelType,
                    it.fuelTypeLabel,
                    it.lowPrice.responseToDto(),
                    it.registrationNumber,
                    it.highPrice.responseToDto(),
                    it.model,
                    it.co2Emission,
                    it.brand,
                    it.nextTechnicalInspectionDate?.localDate
            )
        }

    }

    return VehicleLoanDto(
            loanInfo = loanInfoDto,
            vehicleInfo = vehicleInfoDto)
}
