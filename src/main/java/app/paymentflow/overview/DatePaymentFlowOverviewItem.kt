/*
 * Builds the date row of the payment overview from the current PaymentFlowUIState.
 * createEpoxyModel stores the state and the resource provider, then each private helper reads them
 * to derive the date label, execution note, start-date hint, standing-order note, title and fee
 * warning, and packs these into a DatePaymentFlowItem. Building the date text can push today's
 * date back through setDateListener, and building the execution text can invoke
 * fetchInstantPayFee, so creating the model also sends changes back to the caller.
 */
package app.paymentflow.overview

import android.view.View
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import invoice.mapping.AgreementFrequencyFormatter
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.paymentflow.DateItemType
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.DateValidation
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator
import no.mivarex.minbank.models.PaymentStatus
import no.mivarex.minbank.models.aws.PaymentExecutionType
import no.mivarex.minbank.models.aws.StandingOrderType
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.hasFeeChanged
import no.mivarex.minbank.models.dto.isRecipientComplete
import paymentflow.DatePaymentFlowItem
import java.time.LocalDate

data class DatePaymentFlowOverviewItem(
    private val onClickListener: View.OnClickListener,
    private val setDateListener: (date: LocalDate) -> Unit,
    private val fetchInstantPayFee: (() -> Unit)? = null,
) : PaymentFlowOverviewItem() {
    override fun createEpoxyModel(
        paymentData: PaymentFlowUIState,
        context: ResourceProvider,
        paymentDataValidation: PaymentValidator,
    ): CarouselDefaults {
        // The helpers below read these inherited fields, so both must be set before any helper is
        // called.
        this.paymentData = paymentData
        this.context = context

        val key = DateItemType.START
        val title = context.getString(SlotConstants.TITLE)
        // getDateText and getExecutionText run again inside buildSummary, so setDateListener and
        // fetchInstantPayFee can each fire more than once per build.
        val sublabel = getDateText()
        val essay = getExecutionText()
        val isEnabled = paymentData.ui.isFetchingInstantPayFee
        val hint = getDateHint()
        val messageHint = getStandingOrderText()
        val titleRes = getTitleRes()
        val feeRes = getFeeRes()
        // The date stays editable unless the transfer involves a credit card or loan, the payment
        // is processing, or the payment actions forbid it. Missing payment actions count as
        // editable.
        val isDateEnabled = !isCreditCard() && !isLoan() && paymentData.metadata.paymentStatus != PaymentStatus.PROCESSING && (paymentData.metadata.paymentActions?.canEditRequestedExecutionDate ?: true)
        val dateString = buildSummary()
        return DatePaymentFlowItem(
            isDateEnabled,
            dateString,
            messageHint,
            key,
            sublabel,
            essay,
            hint,
            title,
            titleRes,
            feeRes,
            onClickListener,
            isEnabled,
        )
    }

    /**
     * Appends the formatted date, then the execution note and the fee warning when each is
     * present. For example, a nonzero instant fee adds the formatted fee text after the date.
     */
    private fun buildSummary(): String = buildString {
        append(context.getFormattedString(SlotConstants.DATE_SUMMARY_FORMAT, getDateText()))
        getExecutionText()?.let { append(it) }
        getFeeRes()?.let { append(context.getString(it)) }
    }

    private fun getDateHint(): String? {
        // The standing order's start date is shown only when it lies in the future and the payment
        // date is today or later. A null start date or payment date gives no hint.
        val startDate = paymentData.metadata.standingOrderDto?.validFromDate.takeIf {
            val isFuture = it != null && DateUtils.INSTANCE.isFuture(it)
            val isPaymentInFuture = paymentData.data.date.let { date -> date != null && DateUtils.INSTANCE.isFuture(date) } ||
                    paymentData.data.date.let { date -> date != null && DateUtils.INSTANCE.isToday(date) }
            isFuture && isPaymentInFuture
        }
        return startDate?.let { DateUtils.INSTANCE.formatDate(it) }
            ?.let { context.getFormattedString(SlotConstants.DATE_HINT_FORMAT, it) }
    }

    /**
     * Keeps the entered date only when it is set and not in the future, and the transfer is not a
     * credit card, loan or external one. Otherwise it returns today and reports it through the
     * listener, so a future date is replaced by today.
     */
    private fun resolveDate(setDateListener: (date: LocalDate) -> Unit): LocalDate =
        if (paymentData.data.date != null && !isCreditCard() && !isLoan() && !isExternal() && !(paymentData.data.date.let { date -> date != null && DateUtils.INSTANCE.isFuture(date) }))
            requireNotNull(paymentData.data.date)
        else
            DateUtils.INSTANCE.todayDate().apply { setDateListener(this) }

    /**
     * recurrenceEnabled is nullable, and null selects the single-payment title.
     */
    private fun getTitleRes() = if (paymentData.data.recurrenceEnabled == true) {
        AttributeIdsF.RECURRING_TITLE
    } else {
        AttributeIdsF.SINGLE_TITLE
    }

    private fun getStandingOrderText(): String? =
        paymentData.metadata.standingOrderDto?.let { dto ->
            when (dto.standingOrderType) {
                StandingOrderType.PAYMENT_ORDER -> context.getString(SlotConstants.STANDING_ORDER_PAYMENT)
                else -> context.getString(SlotConstants.STANDING_ORDER_DEFAULT)
            }
        }

    /**
     * For instant payments, a changed fee triggers a refetch and shows the plain instant text.
     * Otherwise a nonzero fee is formatted, and a zero or missing fee falls back to the plain
     * text.
     */
    private fun getExecutionText(): String? =
        if (paymentData.data.executionType == PaymentExecutionType.INSTANT) {
            if (paymentData.hasFeeChanged()) {
                fetchInstantPayFee?.invoke()
                context.getString(SlotConstants.INSTANT_TEXT)
            } else {
                paymentData.metadata.instantPaymentFee?.takeIf { fee ->
                    !with(CurrencyFormatter) { fee.feeAmount.value.isZero() }
                }?.let {
                    context.getFormattedString(
                        SlotConstants.INSTANT_FEE_FORMAT,
                        formatMoney(it.feeAmount)
                    )
                } ?: context.getString(SlotConstants.INSTANT_TEXT)
            }
        } else {
            if (paymentData.data.recurrenceEnabled == true) {
                // A missing recurrence gives no frequency, and so no text.
                val periodRes = paymentData.data.recurrence?.let { frequency ->
                    AgreementFrequencyFormatter.formatAgreementFrequencyLocalized(
                        frequency,
                        context,
                        null
                    ).lowercase()
                }

                periodRes?.let { context.getFormattedString(SlotConstants.FREQUENCY_FORMAT, it) }
            } else {
                // Single payments show the today hint only when the recipient is complete and the
                // date is today; otherwise there is no note.
                if (paymentData.isRecipientComplete() && paymentData.data.date.let { date ->
                        date != null && DateUtils.INSTANCE.isToday(date)
                    }
                ) {
                    context.getString(SlotConstants.TODAY_HINT)
                } else {
                    null
                }
            }
        }

    private fun getDateText(): String {
        val pickedDate = resolveDate(setDateListener)
        // && binds tighter than ||, so any instant payment, or a complete recipient with today's
        // date, uses the instant date text.
        return if (paymentData.data.executionType == PaymentExecutionType.INSTANT || paymentData.isRecipientComplete() && paymentData.data.date.let { date ->
                date != null && DateUtils.INSTANCE.isToday(date)
            }
        ) {
            context.getString(SlotConstants.INSTANT_DATE_TEXT)
        } else {
            // Otherwise the result of resolveDate is shown either as today's label or as a
            // formatted date.
            if (DateUtils.INSTANCE.isToday(
                    pickedDate
                )
            ) context.getString(SlotConstants.TODAY_TEXT) else DateUtils.INSTANCE.formatDate(pickedDate)
        }
    }

    private fun getFeeRes(): Int? {
        // The fee message appears only when validation warnings are on and the date falls outside
        // the allowed window.
        val isDateInAllowedWindow = DateValidation.isDateInAllowedWindow(paymentData.data.date)
        return if (paymentData.ui.showValidationWarnings && !isDateInAllowedWindow) {
            SlotConstants.FEE_MESSAGE
        } else {
            null
        }
    }

    private fun isCreditCard(): Boolean =
        paymentData.paymentType == PaymentType.TRANSFER && paymentData.data.fromAccount?.category == AccountCategory.CREDITCARD

    /**
     * A transfer counts as a loan when either side is a loan or unsecured loan account.
     */
    private fun isLoan(): Boolean =
        paymentData.paymentType == PaymentType.TRANSFER && (
                paymentData.data.fromAccount?.category == AccountCategory.LOAN ||
                        paymentData.data.toAccount?.category == AccountCategory.LOAN ||
                        paymentData.data.fromAccount?.category == AccountCategory.UNSECUREDLOAN ||
                        paymentData.data.toAccount?.category == AccountCategory.UNSECUREDLOAN
                )

    /**
     * Compared against the exact provider type string.
     */
    private fun isExternal(): Boolean =
        paymentData.data.fromAccount?.providerType == "External"

}
