/*
 * Holds the terms and current figures of one loan account as a single immutable value, in the
 * app's own money and date types. It has no behaviour of its own: callers build it once and only
 * read it. Most dates may be null, and amounts use MoneyDto, except defaultAmount, which keeps the
 * MoneyResponse type.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Only maxDownpayUntilDate has a default, so it is the only argument callers may leave out; every
 * other parameter must be given, by name or in this order.
 */
data class LoanAccountConditionsDto(
        val repaymentMethod: RepaymentMethod,
        val amountPerPayment: MoneyDto,
        val currentCreditLimit: MoneyDto,
        val currentPrincipalAmount: MoneyDto,
        val totalDisbursedAmount: MoneyDto,
        val feesPerPayment: MoneyDto,
        val interestType: InterestType,
        val accruedInterest: MoneyDto,
        val originalCreditLimit: MoneyDto,
        val productName: String,
        val creditClassification: String,
        val collateralClassification: CollateralClassification,
        val maturityDate: LocalDate?,
        val iban: String,
        val disbursementDate: LocalDate?,
        val paymentMethod: String,
        val bic: String,
        val paymentsPerYear: Int,
        val interestRateChangeDate: LocalDate?,
        val effectiveInterestRate: String,
        val interestOnlyEndDate: LocalDate?,
        val openingDate: LocalDate?,
        val defaultAmount: MoneyResponse?,
        val legalEntity: String?,
        val fixedInterestEndDate: LocalDate?,
        val latestDefaultDate: LocalDate?,
        val loanType: LoanType,
        val interestDetails: List<*>,
        val reminders: List<*>?,
        val balance: MoneyDto,
        val paymentAccount: String?,
        val nextPaymentDate: LocalDate?,
        /** The last day a downpayment can be made (the loan details' action); null unless set. */
        val maxDownpayUntilDate: LocalDate? = null
) {
}
