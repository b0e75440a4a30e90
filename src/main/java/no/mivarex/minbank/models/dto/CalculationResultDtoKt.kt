/*
 * Builds a CalculationResultDto from a mortgage calculator response: money fields go through
 * responseToDto, maxLoanAmount becomes loanAmount and ownCapitalPurchaseFraction becomes
 * ownCapitalFraction, and JvmName fixes the Java-facing class name.
 */
@file:JvmName("CalculationResultDtoKt")

package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateResponse

fun MortgageCalculatorCalculateResponse.toCalculationResultDto() = CalculationResultDto(
    maxPurchasePrice = maxPurchasePrice.responseToDto(),
    loanAmount = maxLoanAmount.responseToDto(),
    loanPurchaseFraction = loanPurchaseFraction,
    ownCapitalRequired = ownCapitalRequired.responseToDto(),
    ownCapitalFraction = ownCapitalPurchaseFraction,
    monthlyPayment = monthlyPayment.responseToDto(),
    displayableAmounts = displayableAmounts
)
