package no.mivarex.minbank.models.aws

import java.time.LocalDate

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Only the properties typed with ? may be null, such as the dates and defaultAmount. reminders may
 * be null as a whole, but interestDetails may not. effectiveInterestRate is kept as text.
 */
@JsonClass(generateAdapter = true)
data class LoanAccountConditionsResponse(
    val repaymentMethod: String,
    val amountPerPayment: MoneyResponse,
    val currentCreditLimit: MoneyResponse,
    val currentPrincipalAmount: MoneyResponse,
    val totalDisbursedAmount: MoneyResponse,
    val feesPerPayment: MoneyResponse,
    val interestType: String,
    val paymentsPerYear: Int,
    val accruedInterest: MoneyResponse,
    val originalCreditLimit: MoneyResponse,
    val productName: String,
    val creditClassification: String,
    val collateralClassification: String,
    val maturityDate: LocalDate?,
    val iban: String,
    val disbursementDate: LocalDate?,
    val paymentMethod: String,
    val bic: String,
    val nextPaymentDate: LocalDate?,
    val interestRateChangeDate: LocalDate?,
    val effectiveInterestRate: String,
    val interestOnlyEndDate: LocalDate?,
    val openingDate: LocalDate?,
    val defaultAmount: MoneyResponse?,
    val legalEntity: String?,
    val fixedInterestEndDate: LocalDate?,
    val latestDefaultDate: LocalDate?,
    val loanType: String,
    val interestDetails: List<LoanInterestDetailsResponse>,
    val reminders: List<LoanReminderResponse>?,
    val balance: MoneyResponse,
    val paymentAccount: String?,
)
