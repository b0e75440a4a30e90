/*
 * Checks a payment flow's state before a payment goes ahead and holds shared payment constants in
 * its companion object. The amount checks call the injected AmountValidation. The type check calls
 * AccountValidation, and the KID check calls PaymentRecipientValidator. The companion's
 * currency-tagged amounts, plain limits and internal account names are read through getters.
 * AccountSelectViewModel reads internalAccountNames to decide which unsecured loans it offers for
 * transfers.
 */
package no.mivarex.minbank.features.payments.paymentflow.paymentvalidation

import java.math.BigDecimal
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import strings.StringLookup

class PaymentValidator(val amountValidation: AmountValidation) {

    fun validatePaymentData(paymentData: PaymentFlowUIState): AmountValidation.Result {
        return amountValidation.validatePaymentAmount(paymentData)
    }

    /**
     * Transfers and fixed savings are judged by AccountValidation.checkPaymentAmount. Payments,
     * AvtaleGiro and both invoice types are judged by hasValidRecipientName instead. Any other
     * type gives false.
     */
    fun isPaymentTypeValid(paymentData: PaymentFlowUIState): Boolean {
        return when (paymentData.paymentType) {
            PaymentType.FIXED_SAVING, PaymentType.TRANSFER -> {
                AccountValidation.checkPaymentAmount(paymentData)
            }

            PaymentType.PAYMENT, PaymentType.AVTALEGIRO, PaymentType.INVOICE_AGREEMENT, PaymentType.INVOICE -> {
                AccountValidation.hasValidRecipientName(paymentData)
            }

            else -> false
        }
    }

    fun isAmountAllowed(paymentData: PaymentFlowUIState): Boolean {
        // A missing amount is passed on as null, so AmountValidation decides how an absent amount
        // is treated.
        return amountValidation.isAtOrAboveLimit(paymentData.data.amount?.value)
    }

    /** The KID (reference): none given, or given together with the recipient's account number (PaymentFlowViewModel). */
    fun isReferenceValid(paymentData: PaymentFlowUIState): Boolean =
        paymentData.data.cid.isNullOrBlank() || payment.validation.PaymentRecipientValidator.INSTANCE.hasCidAndAccountNumber(paymentData)

    /** An AvtaleGiro's monthly limit: no limit chosen, or a limit above zero (PaymentFlowViewModel). */
    fun isAmountLimitValid(paymentData: PaymentFlowUIState): Boolean =
        !paymentData.data.hasAmountLimit || (paymentData.data.avtalegiroMonthlyLimit?.value?.signum() ?: 0) > 0

    /**
     * The flow's real type is ignored here: the amount is always validated as PaymentType.PAYMENT.
     * The minimum comes from the source account together with whether the recurring date is valid.
     */
    fun validateAmountForDate(
        amount: BigDecimal?,
        date: LocalDate?,
        isValidRecurringDate: Boolean,
        fromAccount: PaymentAccountDto?,
    ): AmountValidation.Result {
        return amountValidation.validateAmount(
            amount = amount,
            minimumAmountAllowed = amountValidation.getMinimumAmount(fromAccount, isValidRecurringDate),
            date = date,
            fromAccount = fromAccount,
            paymentType = PaymentType.PAYMENT
        )
    }

    companion object {
        /**
         * Each MoneyDto constant below shares this currency, which is looked up once when the
         * companion is first used.
         */
        private val currency = StringLookup.a(9917)

        /**
         * The BigDecimal is built from the string "0.01" so it is exactly 0.01. Passing the double
         * directly would carry its binary expansion, 0.01000000000000000020816...
         */
        private val MIN_TRANSFER_AMOUNT = MoneyDto(currency, BigDecimal(0.01.toString()))

        /**
         * ONE_AMOUNT and UNIT_AMOUNT hold equal values (1.0, scale 1), but they are separate
         * objects exposed through different getters.
         */
        private val ONE_AMOUNT = MoneyDto(currency, BigDecimal(1.0.toString()))
        private val UNIT_AMOUNT = MoneyDto(currency, BigDecimal(1.0.toString()))
        private val HUNDRED_AMOUNT = MoneyDto(currency, BigDecimal(100.0.toString()))
        /**
         * These entries are compared exactly and case-sensitively with an account's productType by
         * AccountSelectViewModel.isProductTypeAllowed.
         */
        private val INTERNAL_ACCOUNT_NAMES: List<String> = listOf(
            "DNB FORBRFIN",
            "SAGA LIKV RESERVE",
            "FORBRFIN AGENT NY",
            "FORBRFIN AGENT GML"
        )

        /**
         * Unlike the MoneyDto constants above, the two limits are bare BigDecimals with no
         * currency attached.
         */
        private val DAILY_LIMIT = BigDecimal.valueOf(25000)

        private val MAX_LIMIT = BigDecimal.valueOf(300000)

        /**
         * Each getter returns the same shared instance on every call.
         */
        val unitAmount get() = UNIT_AMOUNT
        val maxLimit get() = MAX_LIMIT
        val dailyLimit get() = DAILY_LIMIT
        val hundredAmount get() = HUNDRED_AMOUNT
        val oneAmount get() = ONE_AMOUNT
        val minTransferAmount get() = MIN_TRANSFER_AMOUNT
        val internalAccountNames get() = INTERNAL_ACCOUNT_NAMES

        /**
         * This returns null when the account or its balance is null. Otherwise it returns the
         * value that the account's own getBalanceAmount derives from that balance.
         */
        fun getBalanceAmount(paymentAccountDto: PaymentAccountDto?) =
            paymentAccountDto?.balance?.let {
                paymentAccountDto.getBalanceAmount(it)?.value
            }
        const val LIMIT_COUNT = 8
    }
}
