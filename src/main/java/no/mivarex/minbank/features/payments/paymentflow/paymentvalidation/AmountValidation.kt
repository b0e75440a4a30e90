/*
 * Checks an amount in a fixed order: minimum, maximum, funds on the source, then the remaining BSU
 * room on the destination. It returns the first Result that fails. The maximum is read from the
 * injected store; minimums and balances come from PaymentValidator. validatePaymentAmount takes
 * these inputs from the flow state and picks the minimum from the source category and whether a
 * recurrence is set.
 */
package no.mivarex.minbank.features.payments.paymentflow.paymentvalidation

import app.remoteconfig2.MaxPaymentAmount
import app.store.ItemStateStore
import java.math.BigDecimal
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType

/**
 * Validation for amounts.
 */
class AmountValidation(
    private val amountLimits: ItemStateStore
) {
    enum class Result {
        NO_ERROR,
        AMOUNT_UNDER_MIN_ALLOWED,
        AMOUNT_OVER_MAX_ALLOWED,
        NOT_ENOUGH_FUND_ON_FROM_ACCOUNT,
        OVER_YEARLY_BSU_LIMIT,
        OVER_TOTAL_BSU_LIMIT
    }
    /**
     * Re-read from amountLimits on every access, so a changed limit applies on the next check; the
     * cast throws unless the stored value is a Number, and toLong drops any fraction.
     */
    val maximumAmount: MoneyDto
        get() = MoneyDto(
            "NOK",
            BigDecimal.valueOf((amountLimits.load(MaxPaymentAmount.INSTANCE) as Number).toLong())
        )

    // public API
    /**
     * Validates the amount against the minimum, the maximum, the available funds and the BSU limits
     */
    fun validateAmount(
        amount: BigDecimal?,
        minimumAmountAllowed: MoneyDto,
        date: LocalDate?,
        fromAccount: PaymentAccountDto?,
        toAccount: PaymentAccountDto? = null,
        paymentType: PaymentType?
    ): Result = when {
        // A null amount stops here as under the minimum, which is why the later amount!! cannot
        // throw.
        isBelowMinimum(amount, minimumAmountAllowed) ->
            Result.AMOUNT_UNDER_MIN_ALLOWED

        isAboveMaximum(amount) ->
            Result.AMOUNT_OVER_MAX_ALLOWED

        // Any future date skips the funds check and both BSU checks.
        date != null && DateUtils.INSTANCE.isFuture(date) ->
            Result.NO_ERROR

        // Invoices are never rejected for lack of funds, and a null balance lets this check pass.
        exceedsFundsOnAccount(amount!!, fromAccount) &&
            paymentType != PaymentType.INVOICE ->
            Result.NOT_ENOUGH_FUND_ON_FROM_ACCOUNT

        // The total limit comes before the yearly one, so an amount over both reports
        // OVER_TOTAL_BSU_LIMIT.
        exceedsTotalBsuLimit(amount, toAccount) ->
            Result.OVER_TOTAL_BSU_LIMIT

        exceedsYearlyBsuLimit(amount, toAccount) ->
            Result.OVER_YEARLY_BSU_LIMIT

        else ->
            Result.NO_ERROR
    }

    fun validatePaymentAmount(paymentData: PaymentFlowUIState): Result {
        val minimumAmountAllowed = getMinimumAmount(paymentData.data.fromAccount, paymentData.data.recurrence != null)
        return validateAmount(
            amount = paymentData.data.amount?.value,
            minimumAmountAllowed = minimumAmountAllowed,
            date = paymentData.data.date,
            fromAccount = paymentData.data.fromAccount,
            toAccount = paymentData.data.toAccount,
            paymentType = paymentData.paymentType
        )
    }

    /**
     * Credit card and unsecured loan sources use oneAmount even when the transfer is recurring,
     * while a null account falls through to the recurrence check.
     */
    fun getMinimumAmount(paymentAccount: PaymentAccountDto?, hasRecurringTransfer: Boolean): MoneyDto {
        return when {
            // Credit card minimum
            paymentAccount?.category == AccountCategory.CREDITCARD -> PaymentValidator.oneAmount

            // Unsecured loan minimum
            paymentAccount?.category == AccountCategory.UNSECUREDLOAN -> PaymentValidator.oneAmount

            // Recurring transfer minimum
            hasRecurringTransfer -> PaymentValidator.minTransferAmount

            // Default minimum
            else -> PaymentValidator.unitAmount
        }
    }

    fun isAtOrAboveLimit(amount: BigDecimal?): Boolean =
        amount != null && amount >= PaymentValidator.unitAmount.value

    // ---- Private helpers ----

    private fun isBelowMinimum(amount: BigDecimal?, minimumAmount: MoneyDto): Boolean =
        amount == null || amount < minimumAmount.value

    private fun isAboveMaximum(amount: BigDecimal?): Boolean =
        amount != null && amount > maximumAmount.value

    private fun exceedsFundsOnAccount(amount: BigDecimal, fromAccount: PaymentAccountDto?): Boolean =
        PaymentValidator.getBalanceAmount(fromAccount)?.let { availableAmount ->
            amount > availableAmount
        } ?: false

    private fun exceedsTotalBsuLimit(amount: BigDecimal, toAccount: PaymentAccountDto?): Boolean {
        val product = toAccount?.productType
        return if (toAccount == null ||
            product == null ||
            !product.startsWith("BSU", true)
        ) {
            false
        } else {
            amount > getAvailableBalance(toAccount)
        }
    }

    private fun exceedsYearlyBsuLimit(amount: BigDecimal, toAccount: PaymentAccountDto?): Boolean {
        val product = toAccount?.productType
        return if (toAccount == null ||
            product == null ||
            !product.startsWith("BSU", true)
        ) {
            false
        } else {
            getBsuRemaining(toAccount)?.let { remaining -> amount > remaining }
                ?: false
        }
    }

    /**
     * The room is the total limit plus frozen interest minus the displayed balance, for example
     * 300 000 + 2 000 − 250 000 = 52 000. Missing balance or BSU data gives zero, so any positive
     * amount exceeds it.
     */
    private fun getAvailableBalance(account: PaymentAccountDto): BigDecimal {
        val balanceDto = account.balance ?: return BigDecimal.ZERO
        val bsuBalance = balanceDto.bsu ?: return BigDecimal.ZERO

        val totalBsuLimit = bsuBalance.totalMaximumSavingsAllowed
        val currentBalance = account.balance?.displayBalance?.value ?: BigDecimal.ZERO

        return totalBsuLimit.value
            .add(bsuBalance.frozenInterestAmount.value)
            .subtract(currentBalance)
    }

    /**
     * This gives zero when balance or BSU data is missing, so any positive amount fails. It gives
     * null when there is no yearly maximum, which lets the check pass. Example: yearly 27 500
     * minus 20 000 saved gives 7 500.
     */
    private fun getBsuRemaining(account: PaymentAccountDto): BigDecimal? {
        val balanceDto = account.balance ?: return BigDecimal.ZERO
        val bsuBalance = balanceDto.bsu ?: return BigDecimal.ZERO
        return bsuBalance.maximumSavingAllowedPerYear?.let {
            it.value.subtract(bsuBalance.savedAmountThisYear.value)
        }
    }
}
