package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.VehicleLoanResponse

import mapper.toDto

fun VehicleLoanResponse.toVehicleLoanDto(): VehicleLoanDto {

    val loanInfo = this.loanInfo
    // Arguments are positional, so they must follow LoanDto's constructor order. Swapping two
    // String fields would still compile.
    val loanInfoDto = LoanDto(
            loanInfo.accountNumber,
            loanInfo.loanMaturityDate,
            loanInfo.loanStartDate,
            loanInfo.originalVehiclePrice.toDto(),
            loanInfo.paymentInstallmentAmount.toDto(),
            loanInfo.remainingDebt.toDto(),
            loanInfo.vehicleRegistrationNumber
    )

    // Missing vehicle info gives a null VehicleInfoDto, while the loan part is still mapped.
    val vehicleInfoDto: VehicleInfoDto? = vehicleInfo?.let { vehicleInfo ->
        (vehicleInfo).let {
            // Arguments are positional and must match VehicleInfoDto's constructor order.
            // Inspection dates are converted only when present.
            VehicleInfoDto(
                    it.weight,
                    it.displacementVolume,
                    it.enginePower,
                    it.modelYear,
                    it.usedImported,
                    it.averageMileage,
                    it.mediumPrice.toDto(),
                    it.lastTechnicalInspectionDate?.toLocalDate(),
                    it.fuelType,
                    it.fuelTypeLabel,
                    it.lowPrice.toDto(),
                    it.registrationNumber,
                    it.highPrice.toDto(),
                    it.model,
                    it.co2Emission,
                    it.brand,
                    it.nextTechnicalInspectionDate?.toLocalDate()
            )
        }

    }

    return VehicleLoanDto(
            loanInfo = loanInfoDto,
            vehicleInfo = vehicleInfoDto)
}
