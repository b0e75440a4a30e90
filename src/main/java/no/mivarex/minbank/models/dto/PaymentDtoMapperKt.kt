/*
 * Builds the backend request objects for each payment operation from a PaymentFlowUIState:
 * avtalegiro agreements, direct-debit edits, domestic and external payments, feedback, payment
 * edits and transfers. Each mapper reads the state's data and metadata, and most strip dots from
 * account numbers with removeDots before sending them. resolveRecipientAccount and
 * getFromAccountNumber feed toPaymentEditRequest. A required field that is null makes
 * requireNotNull throw IllegalArgumentException.
 */
@file:JvmName("PaymentDtoMapperKt")

package no.mivarex.minbank.models.dto

import java.math.BigDecimal
import app.money.dtoToResponse
import app.money.toMoneyResponse
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.models.aws.PaymentExecutionType
import extensions.removeDots
import extensions.removeInvalidChars

/**
 * Resolves the account number of the recipient/payee into the destination account.
 */
fun PaymentFlowUIState.resolveRecipientAccount() = when (this.paymentType) {
    // Transfers use the chosen destination account and fall back to the pending payment's credit
    // account when none is chosen; every other type uses the recipient's account number.
    PaymentType.TRANSFER -> this.data.toAccount?.accountNumber?.removeDots()
        ?: this.metadata.pendingPaymentDetails?.creditAccountNumber?.removeDots()
    else -> this.data.recipient?.accountNumber?.toString()
}

/**
 * Null when no debit account is selected, which makes toPaymentEditRequest fail its requireNotNull
 * check.
 */
fun PaymentFlowUIState.getFromAccountNumber() = this.data.fromAccount?.accountNumber?.removeDots()

/**
 * Requires a debit account, a recipient and a cid; the monthly limit and proposal id may be
 * absent.
 */
fun PaymentFlowUIState.toAvtalegiroAgreementRequest(): no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest {
    return try {
        no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest(
            proposalId = this.metadata.avtalegiroProposalId,
            note = this.data.noteToSelf,
            debitAccountNumber = requireNotNull(this.data.fromAccount).accountNumber.removeDots(),
            notifyArrival = this.data.paymentNotification,
            creditAccountNumber = requireNotNull(this.data.recipient).accountNumber.toString().removeDots(),
            amountMonthlyLimit = this.data.avtalegiroMonthlyLimit?.dtoToResponse(),
            cid = requireNotNull(this.data.cid)
        )
    } catch (e: NullPointerException) {
        // A NullPointerException is rethrown as IllegalArgumentException, so callers handle the
        // same type that the requireNotNull failures raise.
        throw IllegalArgumentException()
    }
}

fun PaymentFlowUIState.toDirectDebitEditRequest(
): no.mivarex.minbank.models.aws.DirectDebitEditRequest {
    try {
        val debitAccount = requireNotNull(this.data.fromAccount).accountNumber
        // Sends a new debit account only when it differs from the agreement's current one. For
        // example, if the agreement is on account A and the user picks B, B is sent; if the user
        // keeps A, null is sent.
        val newFromAccount =
            if (debitAccount != requireNotNull(this.metadata.avtalegiroDetails).debitAccountNumber)
                debitAccount
            else null
        // A monthly limit that is absent or has a zero value is sent as null. The suspension
        // dates, the current debit account and the status are copied from the existing agreement
        // details.
        return no.mivarex.minbank.models.aws.DirectDebitEditRequest(
            note = this.data.noteToSelf,
            newDebitAccountNumber = newFromAccount,
            amountMonthlyLimit = this.data.avtalegiroMonthlyLimit?.takeUnless { amt -> with(CurrencyFormatter) { amt.value.isZero() } }?.dtoToResponse(),
            suspendedToDate = requireNotNull(this.metadata.avtalegiroDetails).suspendedToDate,
            suspendedFromDate = requireNotNull(this.metadata.avtalegiroDetails).suspendedFromDate,
            debitAccountNumber = requireNotNull(this.metadata.avtalegiroDetails).debitAccountNumber,
            notifyArrival = this.data.paymentNotification,
            creditAccountNumber = requireNotNull(this.data.recipient).accountNumber.toString(),
            beneficiaryName = this.data.recipient.name.toString(),
            objectId = requireNotNull(this.metadata.objectId),
            status = requireNotNull(this.metadata.avtalegiroDetails).status,
            cid = requireNotNull(this.data.cid)
        )
    } catch (e: NullPointerException) {
        throw IllegalArgumentException(e)
    }
}

/**
 * A missing amount falls back to zero and an empty cid becomes null. Only an instant execution
 * type sets immediatePayment, and the debit account and date are required.
 */
fun PaymentFlowUIState.toDomesticPaymentRequest() = no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest(
    amount = data.amount?.dtoToResponse() ?: BigDecimal.ZERO.toMoneyResponse(""),
    beneficiaryName = requireNotNull(data.recipient?.name.toString().removeInvalidChars()),
    cid = data.cid?.takeIf { it.isNotEmpty() },
    creditAccountNumber = requireNotNull(data.recipient?.accountNumber.toString().removeDots()),
    debitAccountNumber = requireNotNull(data.fromAccount?.accountNumber?.removeDots()),
    immediatePayment = data.executionType == PaymentExecutionType.INSTANT,
    message = data.message,
    performLogicalDuplicateCheck = metadata.checkLogicalDuplicate,
    requestedExecutionDate = requireNotNull(data.date)
)

/**
 * Identifies the source by accountIdentifier rather than by account number, passes redirectUrl
 * through as given, and requires no fields.
 */
fun PaymentFlowUIState.toExternalPaymentRequest(redirectUrl: String?) = no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest(
    amount = data.amount?.dtoToResponse() ?: BigDecimal.ZERO.toMoneyResponse(""),
    sourceAccountId = data.fromAccount?.accountIdentifier.toString(),
    paymentDestination = data.recipient?.accountNumber.toString().removeDots(),
    beneficiaryName = data.recipient?.name?.toString(),
    message = data.message,
    redirectUrl = redirectUrl,
    cid = data.cid?.takeIf { it.isNotEmpty() },
    executionType = data.executionType,
    state = data.state
)

/**
 * Only the document id is required; the amount and date may be null, and an empty cid becomes
 * null.
 */
fun PaymentFlowUIState.toQuasaLioFeedbackRequest() = no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest(
    amount = data.amount?.dtoToResponse(),
    creditAccountNumber = data.recipient?.accountNumber.toString().removeDots(),
    requestedExecutionDate = data.date,
    cid = data.cid?.takeIf { it.isNotEmpty() },
    documentId = requireNotNull(metadata.quasaLioDocId)
)

/**
 * The amount, recipient account, debit account and date are required. The recipient comes from
 * resolveRecipientAccount, so edited transfers can fall back to the pending credit account, and
 * status defaults to null.
 */
fun PaymentFlowUIState.toPaymentEditRequest(status: no.mivarex.minbank.models.aws.ActiveStatus? = null) = no.mivarex.minbank.models.aws.PaymentEditRequest(
    amount = requireNotNull(data.amount?.dtoToResponse()),
    creditAccountNumber = requireNotNull(resolveRecipientAccount()),
    debitAccountNumber = requireNotNull(getFromAccountNumber()),
    requestedExecutionDate = requireNotNull(data.date),
    cid = data.cid?.ifEmpty { null },
    message = data.message,
    onBehalfOf = data.onBehalfOf,
    receiptInfo = data.receiptInfo,
    status = status
)

/**
 * Both accounts are required, a missing amount falls back to zero, and the message is sent as the
 * note.
 */
fun PaymentFlowUIState.toTransferRequest() = no.mivarex.minbank.models.aws.TransferRequestV4(
    amount = data.amount?.dtoToResponse() ?: BigDecimal.ZERO.toMoneyResponse(""),
    debitAccountNumber = requireNotNull(data.fromAccount?.accountNumber?.removeDots()),
    creditAccountNumber = requireNotNull(data.toAccount?.accountNumber?.removeDots()),
    requestedExecutionDate = data.date,
    note = data.message
)
