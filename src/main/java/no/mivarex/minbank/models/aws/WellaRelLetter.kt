package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.response.ZonedDate

/**
 * The non-nullable properties have no defaults, so the generated adapter requires each of them.
 * Only the last five may be null.
 */
@JsonClass(generateAdapter = true)
data class WellaRelLetter(
    val participants: List<Participant>,
    val agreementId: String,
    val purpose: LetterPurpose,
    val expirationDate: ZonedDate,
    val purchaseAmount: MoneyResponse,
    val otherCosts: MoneyResponse,
    val freeEquity: MoneyResponse,
    val boundedEquity: MoneyResponse,
    val totalOwnFunds: MoneyResponse,
    val loanAmount: MoneyResponse,
    val loanTerm: String?,
    val loanType: QualificationLoanType?,
    val interestRateLow: QualificationInterestRateResponse?,
    val interestRateHigh: QualificationInterestRateResponse?,
    val hasMonthlyCost: Boolean?
)
