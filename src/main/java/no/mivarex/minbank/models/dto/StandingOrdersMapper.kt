/*
 * Builds three request bodies from the payment flow form state: creating a payment standing order,
 * creating a recurring transfer and editing an existing order. It also folds an edit request back
 * into a StandingOrderDto. Each builder uses requireNotNull on the fields it needs, so a missing
 * field throws IllegalArgumentException before any request exists. Amounts cross between the form
 * and request types via dtoToResponse, and back via responseToDto. applyEditRequest writes back
 * the same fields that toStandingOrderEditRequest fills.
 */
package no.mivarex.minbank.models.dto

import app.money.dtoToResponse
import app.money.responseToDto
import app.util.StringUtils
import extensions.removeSeparators
import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest
import no.mivarex.minbank.models.aws.CreateRecurringTransferRequest
import no.mivarex.minbank.models.aws.StandingOrderEditRequest
import no.mivarex.minbank.models.aws.StandingOrderType

/**
 * Throws IllegalArgumentException if amount, recipient, fromAccount, recurrence or date is
 * null. The message and stopDate fields may be null.
 */
fun PaymentFlowUIState.toCreatePaymentStandingOrderRequest(): CreatePaymentStandingOrderRequest {
    // The beneficiary name is cut to 35 characters with an ellipsis. Both account numbers have
    // separators removed. A blank cid becomes null.
    return CreatePaymentStandingOrderRequest(
        amount = requireNotNull(data.amount).dtoToResponse(),
        beneficiaryName = StringUtils.truncateWithEllipsis(requireNotNull(this.data.recipient).name.toString(), 35),
        cid = this.data.cid.takeIf { !it.isNullOrBlank() },
        creditAccountNumber = this.data.recipient.accountNumber.toString()
            .removeSeparators(),
        debitAccountNumber = requireNotNull(this.data.fromAccount).accountNumber.removeSeparators(),
        frequency = requireNotNull(this.data.recurrence),
        message = this.data.message,
        requestedExecutionDate = requireNotNull(this.data.date),
        validToDate = this.data.stopDate
    )
}

/**
 * Credits the user's own toAccount instead of a recipient and sends no beneficiary name or cid.
 * This builder requires amount, toAccount, fromAccount, recurrence and date, and both account
 * numbers have separators removed.
 */
fun PaymentFlowUIState.toCreateRecurringTransferRequest(): CreateRecurringTransferRequest {
    return CreateRecurringTransferRequest(
        amount = requireNotNull(data.amount).dtoToResponse(),
        creditAccountNumber = requireNotNull(data.toAccount).accountNumber.removeSeparators(),
        debitAccountNumber = requireNotNull(data.fromAccount).accountNumber.removeSeparators(),
        frequency = requireNotNull(data.recurrence),
        message = data.message,
        requestedExecutionDate = requireNotNull(data.date),
        validToDate = data.stopDate
    )
}

/**
 * Requires metadata.standingOrderDto to be non-null. skipMonths and validFromDate come from the
 * existing order, not the form. A blank cid or message is sent as null.
 */
fun PaymentFlowUIState.toStandingOrderEditRequest(): StandingOrderEditRequest {
    // Account numbers go out as held in the form state, without removeSeparators. The order type
    // on the existing DTO decides which form field supplies the credit account.
    return StandingOrderEditRequest(
        amount = requireNotNull(data.amount).dtoToResponse(),
        beneficiaryName = requireNotNull(this.metadata.standingOrderDto).beneficiaryName?.let { StringUtils.truncateWithEllipsis(it, 35) },
        cid = data.cid.takeIf { !it.isNullOrBlank() },
        creditAccountNumber = when (metadata.standingOrderDto.standingOrderType) {
            // Transfer and savings orders credit the user's own toAccount. Every other type
            // credits the recipient.
            StandingOrderType.TRANSFER_ORDER, StandingOrderType.SAVINGS_ORDER -> requireNotNull(data.toAccount).accountNumber
            else -> requireNotNull(data.recipient).accountNumber.toString()
        },
        debitAccountNumber = requireNotNull(data.fromAccount).accountNumber,
        frequency = requireNotNull(data.recurrence),
        message = data.message.takeIf { !it.isNullOrBlank() },
        nextPaymentDate = requireNotNull(data.date),
        skipMonths = metadata.standingOrderDto.skipMonths,
        validFromDate = requireNotNull(metadata.standingOrderDto).validFromDate,
        validToDate = data.stopDate
    )
}

/**
 * Overwrites the eleven edited fields on a copy and keeps every other field, such as
 * standingOrderType. The amount is converted back with responseToDto, and the original DTO is left
 * unchanged.
 */
fun StandingOrderDto.applyEditRequest(editRequest: StandingOrderEditRequest): StandingOrderDto {
    return this.copy(
        amount = editRequest.amount.responseToDto(),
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
