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
import paymentflow.DatePaymentFlowModel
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
        // Both fields must be set first, because every helper below reads paymentData and context
        // instead of taking them as parameters.
        this.paymentData = paymentData
        this.context = context

        val key = DateItemType.START
        val title = context.getString(SlotConstants.TITLE)
        // getDateText also runs inside buildSummary, so resolveDate and its setDateListener call
        // can happen twice per model build.
        val sublabel = getDateText()
        // With an instant payment whose fee has changed, each call re-invokes fetchInstantPayFee,
        // and buildSummary calls it again.
        val essay = getExecutionText()
        val isEnabled = paymentData.ui.isDateEnabled
        val hint = getDateHint()
        val messageHint = getStandingOrderText()
        val titleRes = getTitleRes()
        val feeRes = getFeeRes()
        // Missing actions count as editable, so the date stays enabled unless actions explicitly
        // forbid it.
        val isDateEnabled = !isCreditCard() && !isLoan() && paymentData.metadata.status != PaymentStatus.PROCESSING && (paymentData.metadata.actions?.canEditRequestedExecutionDate ?: true)
        val dateString = buildSummary()
        return DatePaymentFlowModel(
            isDateEnabled = isDateEnabled,
            dateString = dateString,
            title = title,
            key = key,
            sublabel = sublabel,
            essay = essay,
            hint = hint,
            messageHint = messageHint,
            titleRes = titleRes,
            feeRes = feeRes,
            onClickListener = onClickListener,
            isEnabled = isEnabled,
        )
    }

    private fun buildSummary(): String = buildString {
        append(context.getFormattedString(SlotConstants.DATE_SUMMARY_FORMAT, getDateText()))
        getExecutionText()?.let { append(it) }
        getFeeRes()?.let { append(context.getString(it)) }
    }

    private fun getDateHint(): String? {
        // A hint appears only when the start date is in the future and the execution date is today
        // or later; otherwise it is null.
        val startDate = paymentData.metadata.startDate.takeIf {
            val isFuture = it != null && DateUtils.isFuture(it)
            val isPaymentInFuture = paymentData.data.executionDate.let { date -> date != null && DateUtils.isFuture(date) } ||
                    paymentData.data.executionDate.let { date -> date != null && DateUtils.isToday(date) }
            isFuture && isPaymentInFuture
        }
        return startDate?.let { DateUtils.format(it) }
            ?.let { context.getFormattedString(SlotConstants.DATE_HINT_FORMAT, it) }
    }

    /**
     * Keeps the stored execution date only for a set, non-future date on a non-credit-card,
     * non-loan, non-external payment; every other case falls back to today and reports that date
     * through the listener.
     */
    private fun resolveDate(setDateListener: (date: LocalDate) -> Unit): LocalDate =
        if (paymentData.data.executionDate != null && !isCreditCard() && !isLoan() && !isExternal() && !(paymentData.data.executionDate.let { date -> date != null && DateUtils.isFuture(date) }))
            requireNotNull(paymentData.data.executionDate)
        else
            DateUtils.today().apply { setDateListener(this) }

    private fun getTitleRes() = if (paymentData.data.isRecurring == true) {
        AttributeIdsF.RECURRING_TITLE
    } else {
        AttributeIdsF.SINGLE_TITLE
    }

    private fun getStandingOrderText(): String? =
        paymentData.metadata.standingOrder?.let { dto ->
            when (dto.standingOrderType) {
                StandingOrderType.PAYMENT_ORDER -> context.getString(SlotConstants.STANDING_ORDER_PAYMENT)
                else -> context.getString(SlotConstants.STANDING_ORDER_DEFAULT)
            }
        }

    private fun getExecutionText(): String? =
        if (paymentData.data.executionType == PaymentExecutionType.INSTANT) {
            if (paymentData.hasFeeChanged()) {
                fetchInstantPayFee?.invoke()
                context.getString(SlotConstants.INSTANT_TEXT)
            } else {
                // A zero fee is treated as no fee, so the plain instant text is shown instead of a
                // formatted zero amount.
                paymentData.metadata.instantPayFee?.takeIf { fee ->
                    !CurrencyFormatter.isZero(fee.feeAmount.amount)
                }?.let {
                    context.getFormattedString(
                        SlotConstants.INSTANT_FEE_FORMAT,
                        formatMoney(it.feeAmount)
                    )
                } ?: context.getString(SlotConstants.INSTANT_TEXT)
            }
        } else {
            if (paymentData.data.isRecurring == true) {
                val periodRes = paymentData.data.frequency?.let { frequency ->
                    AgreementFrequencyFormatter.formatAgreementFrequencyLocalized(
                        frequency,
                        context
                    ).toLowerCase()
                }

                // A recurring payment without a frequency yields null, so no period text is shown.
                periodRes?.let { context.getFormattedString(SlotConstants.FREQUENCY_FORMAT, it) }
            } else {
                if (paymentData.isRecipientComplete() && paymentData.data.executionDate.let { date ->
                        date != null && DateUtils.isToday(date)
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
        // && binds tighter than ||, so this reads as instant, or a complete recipient paying
        // today.
        return if (paymentData.data.executionType == PaymentExecutionType.INSTANT || paymentData.isRecipientComplete() && paymentData.data.executionDate.let { date ->
                date != null && DateUtils.isToday(date)
            }
        ) {
            context.getString(SlotConstants.INSTANT_DATE_TEXT)
        } else {
            if (DateUtils.isToday(
                    pickedDate
                )
            ) context.getString(SlotConstants.TODAY_TEXT) else DateUtils.format(pickedDate)
        }
    }

    private fun getFeeRes(): Int? {
        // The fee message needs both the visible-fee flag and a date outside the allowed window.
        val isDateInAllowedWindow = DateValidation.isDateInAllowedWindow(paymentData.data.executionDate)
        return if (paymentData.ui.isFeeVisible && !isDateInAllowedWindow) {
            SlotConstants.FEE_MESSAGE
        } else {
            null
        }
    }

    private fun isCreditCard(): Boolean =
        paymentData.paymentType == PaymentType.TRANSFER && paymentData.data.fromAccount?.accountCategory == AccountCategory.CREDITCARD

    /**
     * Only transfers count, with a loan or unsecured loan on either side.
     */
    private fun isLoan(): Boolean =
        paymentData.paymentType == PaymentType.TRANSFER && (
                paymentData.data.fromAccount?.accountCategory == AccountCategory.LOAN ||
                        paymentData.data.toAccount?.accountCategory == AccountCategory.LOAN ||
                        paymentData.data.fromAccount?.accountCategory == AccountCategory.UNSECUREDLOAN ||
                        paymentData.data.toAccount?.accountCategory == AccountCategory.UNSECUREDLOAN
                )

    /**
     * Exact, case-sensitive match on the provider type string.
     */
    private fun isExternal(): Boolean =
        paymentData.data.fromAccount?.providerType == "External"

}
