package no.mivarex.minbank.features.payments.paymentflow.paymentvalidation

import java.math.BigDecimal
import java.time.LocalDate
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.common.util.AccountValidator
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import strings.StringLookup

object AccountValidation {

    /**
     * Validation result when checking payment accounts.
     */
    enum class PaymentCheckResult {
        PAYMENT_FROM_NOT_ALLOWED,
        PAYMENT_TO_NOT_ALLOWED,
        NO_ERROR
    }

    /**
     * Validation result when checking transfer accounts.
     */
    enum class TransferCheckResult {
        NO_ERROR,
        CREDIT_CARD_TRANSFER_NOT_ALLOWED,
        LOAN_TRANSFER_NOT_ALLOWED,
        TRANSFER_TO_NOT_ALLOWED,
        TRANSFER_FROM_NOT_ALLOWED,
        NO_MINIMUM_BALANCE
    }

    // ---- Public API: checks ----

    /**
     * Checks if a payment transaction can be performed between two accounts.
     */
    fun checkPayment(
        fromAccount: PaymentAccountDto,
        toAccount: PaymentAccountDto
    ): PaymentCheckResult {
        // The source is checked before the destination, so when both fail the result is
        // PAYMENT_FROM_NOT_ALLOWED. No amount, date or balance rule is applied to payments here.
        if (!canUseAccount(fromAccount, PaymentType.PAYMENT)) {
            return PaymentCheckResult.PAYMENT_FROM_NOT_ALLOWED
        }
        if (!isAccountAllowed(toAccount)) {
            return PaymentCheckResult.PAYMENT_TO_NOT_ALLOWED
        }
        return PaymentCheckResult.NO_ERROR
    }

    /**
     * Checks if a transfer can be performed between two accounts.
     */
    fun checkTransfer(
        fromAccount: PaymentAccountDto,
        toAccount: PaymentAccountDto,
        amount: BigDecimal?,
        date: LocalDate?,
        hasRecurringTransfer: Boolean = false
    ): TransferCheckResult {
        // Branches are tried top to bottom and only the first match is reported. Account
        // permissions come before product rules, and the balance check comes last. The "RAMMELÅN"
        // mortgage branch precedes the general loan branch, so such a loan only reaches the loan
        // rule when its destination is an internal savings or current deposit account.
        return when {
            // Check if 'from' account can be used
            !canUseAccount(
                fromAccount,
                PaymentType.TRANSFER,
                toAccount,
                hasRecurringTransfer
            ) -> TransferCheckResult.TRANSFER_FROM_NOT_ALLOWED

            // Check if destination account is eligible and allowed
            !isAccountEligible(toAccount, amount, date, hasRecurringTransfer) ||
                !isAccountAllowed(toAccount) ->
                TransferCheckResult.TRANSFER_TO_NOT_ALLOWED

            // Credit card specific transfer rules
            fromAccount.category == AccountCategory.CREDITCARD &&
                !allowsCreditCardTransfer(toAccount) ->
                TransferCheckResult.CREDIT_CARD_TRANSFER_NOT_ALLOWED

            // Mortgage credit line rules
            fromAccount.category == AccountCategory.LOAN &&
                fromAccount.subCategory == AccountSubCategory.MORTGAGE_LOAN &&
                fromAccount.productType == "RAMMELÅN" &&
                !isSavingsOrCurrentDeposit(toAccount) ->
                TransferCheckResult.LOAN_TRANSFER_NOT_ALLOWED

            // Loan and unsecured loan transfer rules
            (fromAccount.category == AccountCategory.UNSECUREDLOAN ||
                fromAccount.category == AccountCategory.LOAN) &&
                !allowsLoanTransfer(toAccount) ->
                TransferCheckResult.LOAN_TRANSFER_NOT_ALLOWED

            // Minimum balance rules
            !hasMinimumBalance(date, fromAccount) ->
                TransferCheckResult.NO_MINIMUM_BALANCE

            else -> TransferCheckResult.NO_ERROR
        }
    }

    // ---- Public helpers ----

    /**
     * Checks if a payment transaction can be performed on the [fromAccount].
     */
    fun canUseAccount(
        fromAccount: PaymentAccountDto,
        paymentType: PaymentType,
        toAccount: PaymentAccountDto? = null,
        hasRecurringTransfer: Boolean = false
    ): Boolean = when (paymentType) {
        // Payments and AvtaleGiro: a null permission counts as not allowed. A credit card can
        // never be the source, whatever its flags say. hasRecurringTransfer switches to the
        // recurring permission.
        PaymentType.PAYMENT, PaymentType.AVTALEGIRO ->
            (
                (
                    if (hasRecurringTransfer) {
                        fromAccount.recurringTransferFromAllowed
                    } else {
                        fromAccount.paymentFromAllowed
                    }
                    ) ?: false
                ) &&
                fromAccount.category != AccountCategory.CREDITCARD

        // INVOICE ignores hasRecurringTransfer and excludes external accounts even when payment
        // from them is allowed.
        PaymentType.INVOICE ->
            fromAccount.paymentFromAllowed == true &&
                fromAccount.providerType != "External"

        // An external account may be the source of a transfer when it allows payments (or
        // recurring transfers), even without transferFromAllowed. The pair rule is skipped when
        // toAccount is null, as in canPay.
        PaymentType.TRANSFER, PaymentType.FIXED_SAVING ->
            (
                (if (hasRecurringTransfer) fromAccount.recurringTransferFromAllowed else fromAccount.transferFromAllowed) == true ||
                    isExternalEnabled(fromAccount, hasRecurringTransfer)
                ) &&
                (toAccount == null || isAllowedAccountPair(fromAccount, toAccount))
        else ->
            false
    }

    /**
     * Checks if an account destination is allowed.
     */
    fun isAccountAllowed(account: PaymentAccountDto): Boolean =
        account.paymentToAllowed

    /**
     * Checks if an account is eligible.
     * - Destination is allowed for (recurring) transfers, or the account is external.
     * - BSU rules are applied if the account is a BSU account.
     */
    fun isAccountEligible(
        account: PaymentAccountDto,
        sum: BigDecimal?,
        date: LocalDate?,
        hasRecurringTransfer: Boolean
    ): Boolean {
        val baseAllowed: Boolean = if (hasRecurringTransfer) {
            account.recurringTransferToAllowed ||
                account.providerType == "External"
        } else {
            (account.transferToAllowed ?: false) ||
                account.providerType == "External"
        }

        // Future-dated transfers skip the BSU limit, so only the base permission applies.
        if (date != null && DateUtils.INSTANCE.isFuture(date)) return baseAllowed

        // applyBsuBalanceLimit can only narrow the base permission, never grant it.
        return if (account.productType.startsWith("BSU", true)) {
            applyBsuBalanceLimit(account, baseAllowed, sum)
        } else {
            baseAllowed
        }
    }

    /**
     * Invoice agreements only need a recipient. Otherwise the recipient account number must be
     * non-empty and pass AccountValidator; a null recipient or a null or empty number gives false.
     */
    fun hasValidRecipientName(paymentData: PaymentFlowUIState): Boolean =
        if (paymentData.paymentType == PaymentType.INVOICE_AGREEMENT &&
            paymentData.data.recipient != null
        ) {
            // An invoice agreement with a recipient is always accepted
            true
        } else {
            paymentData.data.recipient
                ?.accountNumber
                ?.takeIf { it.isNotEmpty() }
                ?.let { AccountValidator.INSTANCE.isValidFormattedAccount(paymentData.data.recipient!!.accountNumber.toString()) }
                ?: false
        }

    fun checkPaymentAmount(paymentData: PaymentFlowUIState): Boolean =
        checkAccountAmount(
            toAccount = paymentData.data.toAccount,
            amount = paymentData.data.amount?.value,
            date = paymentData.data.date,
            hasRecurringTransfer = paymentData.data.recurrence != null
        )

    /**
     * ignorePaymentLimit bypasses every source check. Otherwise paymentType must be
     * non-null or this throws, and a null fromAccount gives false.
     */
    fun canProceedWithPayment(paymentData: PaymentFlowUIState): Boolean =
        (
            paymentData.metadata.ignorePaymentLimit ||
                canPay(
                    paymentData.data.fromAccount,
                    paymentData.data.date,
                    paymentData.paymentType!!
                )
            )

    /**
     * Two missing account numbers are not treated as the same account.
     */
    fun isSameAsRecipient(paymentData: PaymentFlowUIState): Boolean {
        val a = paymentData.data.fromAccount?.accountNumber
        val b = paymentData.data.recipient?.accountNumber
        return a != null && b != null && a == b
    }

    // ---- Private helpers ----

    private fun canPay(
        fromAccount: PaymentAccountDto?,
        date: LocalDate?,
        paymentType: PaymentType
    ): Boolean =
        fromAccount?.let {
            // No destination is passed, so the account pair rule does not apply here.
            canUseAccount(it, paymentType) &&
                hasMinimumBalance(date, it)
        } ?: false

    private fun checkAccountAmount(
        toAccount: PaymentAccountDto?,
        amount: BigDecimal?,
        date: LocalDate?,
        hasRecurringTransfer: Boolean
    ): Boolean =
        toAccount?.let {
            isAccountEligible(it, amount, date, hasRecurringTransfer)
        } ?: false

    private fun applyBsuBalanceLimit(
        account: PaymentAccountDto,
        base: Boolean,
        sum: BigDecimal?
    ): Boolean {
        var result = base
        // A BSU account with zero room rejects every amount, even a null one. A larger amount than
        // the room also rejects: room 5 000, sum 6 000 gives false.
        if (with(CurrencyFormatter) { account.getBsuBalance().isZero() }) result = false
        if (sum != null && sum > account.getBsuBalance()) result = false
        return result
    }

    /**
     * Room is the total limit minus the frozen saved amount, combined through minOf with the
     * yearly limit minus the amount saved this year when a yearly limit exists. Example: total 300
     * 000, saved 280 000 gives 20 000 before the yearly step. No BSU data gives zero, which counts
     * as no room.
     */
    private fun PaymentAccountDto.getBsuBalance(): BigDecimal {
        var result = BigDecimal.ZERO
        val bsuDto = balance?.bsu ?: return result

        val totalLimit = bsuDto.totalMaximumSavingsAllowed.value
        val savedTotal = bsuDto.frozenSavedAmount.value
        var remaining = totalLimit.subtract(savedTotal)

        bsuDto.maximumSavingAllowedPerYear?.value
            ?.subtract(bsuDto.savedAmountThisYear.value)
            ?.let { remaining = minOf(remaining, it) }

        result = remaining
        return result
    }

    fun hasMinimumBalance(date: LocalDate?, account: PaymentAccountDto): Boolean {
        // Future-dated payments are not checked against the current balance.
        if (date != null && DateUtils.INSTANCE.isFuture(date)) return true

        // Credit card and loan sources need at least oneAmount available; all others use
        // minTransferAmount as the threshold.
        val minBalance = when (account.category) {
            AccountCategory.CREDITCARD,
            AccountCategory.UNSECUREDLOAN,
            AccountCategory.LOAN -> PaymentValidator.oneAmount.value
            else -> PaymentValidator.minTransferAmount.value
        }

        // Unknown available funds (null) pass the check.
        val availableBalance = PaymentValidator.getBalanceAmount(account)

        // If availableBalance is not null and less than minBalance, return false
        // Otherwise, return true
        return if (availableBalance != null && availableBalance < minBalance) {
            false
        } else {
            true
        }
    }

    private fun allowsCreditCardTransfer(toAccount: PaymentAccountDto): Boolean =
        toAccount.creditCardTransferToAllowed

    private fun allowsLoanTransfer(toAccount: PaymentAccountDto): Boolean =
        toAccount.creditCardTransferToAllowed

    private fun isSavingsOrCurrentDeposit(toAccount: PaymentAccountDto): Boolean =
        toAccount.isInternal &&
            toAccount.category == AccountCategory.DEPOSIT &&
            toAccount.subCategory in arrayOf(
                AccountSubCategory.SAVING_ACCOUNT,
                AccountSubCategory.CURRENT_ACCOUNT
            )

    private fun isAllowedAccountPair(
        fromAccount: PaymentAccountDto,
        toAccount: PaymentAccountDto
    ): Boolean =
        when {
            // Transfers to a credit card or unsecured loan are only allowed from a deposit account
            // whose providerId equals StringLookup.a(13944). This branch comes first, so it applies even
            // when the source is a credit card.
            toAccount.category == AccountCategory.CREDITCARD ||
                toAccount.category == AccountCategory.UNSECUREDLOAN ->
                fromAccount.category == AccountCategory.DEPOSIT &&
                    fromAccount.providerId == StringLookup.a(13944)

            fromAccount.category == AccountCategory.CREDITCARD ->
                allowsCreditCardTransfer(toAccount)

            // Unsecured loans also need their product type listed in
            // PaymentValidator.internalAccountNames.
            fromAccount.category == AccountCategory.UNSECUREDLOAN ->
                allowsLoanTransfer(toAccount) &&
                    PaymentValidator.internalAccountNames.contains(fromAccount.productType)

            else -> true
        }

    private fun isExternalEnabled(
        fromAccount: PaymentAccountDto,
        hasRecurringTransfer: Boolean
    ): Boolean {
        val allowed = if (hasRecurringTransfer) {
            fromAccount.recurringTransferFromAllowed
        } else {
            fromAccount.paymentFromAllowed
        }
        // Only external accounts qualify, and a null permission counts as not allowed.
        return fromAccount.providerType == "External" && (allowed ?: false)
    }
}
