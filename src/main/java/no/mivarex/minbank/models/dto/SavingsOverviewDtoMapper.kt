/*
 * Maps a savings overview response into SavingsOverviewDto. Money values are converted with
 * responseToDto, and each optional summary goes through its own private converter. errors,
 * currentProgram and showSwitch are passed through unchanged.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.SavingsOverviewAccountsResponse
import no.mivarex.minbank.models.aws.SavingsOverviewEquitiesResponse
import no.mivarex.minbank.models.aws.SavingsOverviewFundsResponse
import no.mivarex.minbank.models.aws.SavingsOverviewResponse

/**
 * A missing accounts, equities or funds section stays null through the safe call, rather than
 * becoming an empty summary.
 */
fun SavingsOverviewResponse.toSavingsOverviewDto() = SavingsOverviewDto(
    accounts = accounts?.toAccountsDto(),
    equities = equities?.toEquitiesDto(),
    errors = errors,
    funds = funds?.toFundsDto(),
    totalAmount = totalAmount.responseToDto(),
    currentProgram = currentProgram,
    showSwitch = showSwitch
)

private fun SavingsOverviewAccountsResponse.toAccountsDto() = SavingsOverviewAccountsDto(
    totalAmount = totalAmount.responseToDto()
)

private fun SavingsOverviewEquitiesResponse.toEquitiesDto() = SavingsOverviewEquitiesDto(
    totalMarketValue = totalMarketValue.responseToDto(),
    totalReturnOfInvestment = totalReturnOfInvestment.responseToDto()
)

private fun SavingsOverviewFundsResponse.toFundsDto() = SavingsOverviewFundsDto(
    totalAmountAvailable = totalAmountAvailable.responseToDto(),
    totalReturnOfInvestment = totalReturnOfInvestment.responseToDto()
)
