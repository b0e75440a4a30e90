package no.mivarex.minbank.models.dto

import money.toDto
import money.toResponse
import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest
import no.mivarex.minbank.models.aws.CreateRecurringTransferRequest
import no.mivarex.minbank.models.aws.StandingOrderEditRequest
import no.mivarex.minbank.models.aws.StandingOrderType
import util.removeSeparators
import util.truncateWithEllipsis

/**
 * Throws IllegalArgumentException if amount, toRecipient, fromAccount, frequency or
 * nextPaymentDate is null. The message and validToDate fields may be null.
 */
fun PaymentFlowUIState.toCreatePaymentStandingOrderRequest(): CreatePaymentStandingOrderRequest {
    return CreatePaymentStandingOrderRequest(
        amount = requireNotNull(data.amount).toResponse(),
        beneficiaryName = truncateWithEllipsis(requireNotNull(this.data.toRecipient).name.toString(), 35),
        cid = this.data.cid.takeIf { !it.isNullOrBlank() },
        creditAccountNumber = this.data.toRecipient.accountNumber.toString()
            .removeSeparators(),
        debitAccountNumber = requireNotNull(this.data.fromAccount).accountNumber.removeSeparators(),
        frequency = requireNotNull(this.data.frequency),
        message = this.data.message,
        nextPaymentDate = requireNotNull(this.data.nextPaymentDate),
        validToDate = this.data.validToDate
    )
}

fun PaymentFlowUIState.toCreateRecurringTransferRequest(): CreateRecurringTransferRequest {
    return CreateRecurringTransferRequest(
        amount = requireNotNull(data.amount).toResponse(),
        creditAccountNumber = requireNotNull(data.toAccount).accountNumber.removeSeparators(),
        debitAccountNumber = requireNotNull(data.fromAccount).accountNumber.removeSeparators(),
        frequency = requireNotNull(data.frequency),
        message = data.message,
        nextPaymentDate = requireNotNull(data.nextPaymentDate),
        validToDate = data.validToDate
    )
}

/**
 * Requires metadata.standingOrder to be non-null. skipMonths and validFromDate come from the
 * existing order, not the form. A blank cid or message is sent as null.
 */
fun PaymentFlowUIState.toStandingOrderEditRequest(): StandingOrderEditRequest {
    return StandingOrderEditRequest(
        amount = requireNotNull(data.amount).toResponse(),
        beneficiaryName = requireNotNull(this.metadata.standingOrder).beneficiaryName?.let { truncateWithEllipsis(it, 35) },
        cid = data.cid.takeIf { !it.isNullOrBlank() },
        creditAccountNumber = when (metadata.standingOrder.standingOrderType) {
            // Transfer and savings orders credit the user's own toAccount. Every other type
            // credits toRecipient.
            StandingOrderType.TRANSFER_ORDER, StandingOrderType.SAVINGS_ORDER -> requireNotNull(data.toAccount).accountNumber
            else -> requireNotNull(data.toRecipient).accountNumber.toString()
        },
        debitAccountNumber = requireNotNull(data.fromAccount).accountNumber,
        frequency = requireNotNull(data.frequency),
        message = data.message.takeIf { !it.isNullOrBlank() },
        nextPaymentDate = requireNotNull(data.nextPaymentDate),
        skipMonths = metadata.standingOrder.skipMonths,
        validFromDate = requireNotNull(metadata.standingOrder).validFromDate,
        validToDate = data.validToDate
    )
}

/**
 * Returns a copy with the edited fields replaced. Fields the request does not carry keep their
 * current values.
 */
fun StandingOrderDto.applyEditRequest(editRequest: StandingOrderEditRequest): StandingOrderDto {
    return this.copy(
        amount = editRequest.amount.toDto(),
        beneficiaryName = editRequest.beneficiaryName,
        nextPaymentDate = editRequest.nextPaymentDate,
        validToDate = editRequest.validToDate,
        cid = editRequest.cid,
        frequency = editRequest.frequency,
        skipMonths = editRequest.skipMonths,
        validFromDate = editRequest.validFromDate,
        message = editRequest.message,
        creditAccountNumber = editRequest.creditAccountNumber,
        debitAccountNumber = editRequest.debitAccountNumber,
    )
}
