/*
 * Converts a mortgage calculator parameter response into CalculatorParametersDto, turning each
 * salary and debt selection value into a MoneyDto in order.
 */
@file:JvmName("CalculatorParametersDtoKt")

package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterResponse

fun MortgageCalculatorParameterResponse.toCalculatorParametersDto() = CalculatorParametersDto(
    purchaseType = purchaseType,
    salarySelection = salarySelection.values.map { it.responseToDto() },
    debtSelection = debtSelection.values.map { it.responseToDto() }
)
