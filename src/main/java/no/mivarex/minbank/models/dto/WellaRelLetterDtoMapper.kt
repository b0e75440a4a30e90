/*
 * Turns WellaRelLetter responses into WellaRelLetterDto values. mapLetters builds each letter's
 * grantees, equity amounts and two interest rates. It passes each rate to mapInterestRate, which
 * keeps an absent rate as null.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.WellaRelLetter
import no.mivarex.minbank.models.aws.QualificationInterestRateResponse

class WellaRelLetterDtoMapper {
    fun mapLetters(response: List<WellaRelLetter>?): List<WellaRelLetterDto> {
        // A null response is treated as an empty list, so the result is never null.
        return (response ?: emptyList()).map {
            // Every grantee built here gets a null photoUri, and each money field goes through
            // responseToDto. A null hasMonthlyCost becomes false.
            WellaRelLetterDto(
                agreementId = it.agreementId,
                agreementPurpose = it.purpose,
                validUntil = it.expirationDate.zonedDateTime,
                grantees = it.participants.map { participant ->
                    WellaRelLetterGrantee(
                        fullName = participant.fullName,
                        granteeRole = participant.role,
                        photoUri = null,
                    )
                },
                equity = WellaRelLetterEquity(
                    purchaseAmount = it.purchaseAmount.responseToDto(),
                    otherCosts = it.otherCosts.responseToDto(),
                    freeEquity = it.freeEquity.responseToDto(),
                    boundedEquity = it.boundedEquity.responseToDto(),
                    totalOwnFunds = it.totalOwnFunds.responseToDto(),
                    loanAmount = it.loanAmount.responseToDto(),
                ),
                loanTerm = it.loanTerm,
                loanType = it.loanType,
                interestRateLow = mapInterestRate(it.interestRateLow),
                interestRateHigh = mapInterestRate(it.interestRateHigh),
                hasMonthlyCost = it.hasMonthlyCost ?: false,
            )
        }
    }

    /**
     * Copies both interest rate values unchanged and converts only monthlyCost with responseToDto.
     */
    private fun mapInterestRate(response: QualificationInterestRateResponse?): WellaRelInterestRateDto? {
        if (response == null) return null
        return WellaRelInterestRateDto(
            monthlyCost = response.monthlyCost.responseToDto(),
            effectiveInterestRate = response.effectiveInterestRate,
            nominalInterestRate = response.nominalInterestRate,
        )
    }
}
