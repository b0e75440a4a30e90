/*
 * Carries a vehicle loan's core figures for display.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

/**
 * Start and maturity dates stay as raw strings, so callers must parse them before any date
 * arithmetic.
 */
data class LoanDto(
        val accountNumber: String,
        val loanMaturityDate: String,
        val loanStartDate: String,
        val originalVehiclePrice: MoneyDto,
        val paymentInstallmentAmount: MoneyDto,
        val remainingDebt: MoneyDto,
        val vehicleRegistrationNumber: String
)
