package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateResponse

/**
 * Two fields are renamed here: maxLoanAmount becomes loanAmount and ownCapitalPurchaseFraction
 * becomes ownCapitalFraction.
 */
fun MortgageCalculatorCalculateResponse.toCalculationResultDto() = CalculationResultDto(
    maxPurchasePrice = responseToDto(maxPurchasePrice),
    loanAmount = responseToDto(maxLoanAmount),
    loanPurchaseFraction = loanPurchaseFraction,
    ownCapitalRequired = responseToDto(ownCapitalRequired),
    ownCapitalFraction = ownCapitalPurchaseFraction,
    monthlyPayment = responseToDto(monthlyPayment),
    displayableAmounts = displayableAmounts
)
