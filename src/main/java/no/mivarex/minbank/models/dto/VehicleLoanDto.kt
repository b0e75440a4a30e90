/*
 * Combines loan data with vehicle details, which may be null.
 */
package no.mivarex.minbank.models.dto

data class VehicleLoanDto(val loanInfo: LoanDto, val vehicleInfo: VehicleInfoDto?)
