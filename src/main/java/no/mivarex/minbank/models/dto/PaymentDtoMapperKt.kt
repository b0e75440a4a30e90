package no.mivarex.minbank.models.dto

import java.math.BigDecimal
import money.dtoToResponse
import money.toMoneyResponse
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.models.aws.PaymentExecutionType
import util.removeDots
import util.removeInvalidCreditorNameChars

/**
 * Resolves the account number of the recipient/payee into the destination account.
 */
fun PaymentFlowUIState.resolveRecipientAccount() = when (this.paymentType) {
    // Transfers use the chosen destination account and fall back to the pending payment's credit
    // account. Other payment types use the recipient's number with its dots kept.
    PaymentType.TRANSFER -> this.data.toAccount?.accountNumber?.removeDots()
        ?: this.metadata.pendingPayment?.creditAccountNumber?.removeDots()
    else -> this.data.recipient?.accountNumber?.toString()
}

/**
 * This is null when no debit account is selected. Otherwise it is the account number with dots
 * removed.
 */
fun PaymentFlowUIState.getFromAccountNumber() = this.data.debitAccount?.accountNumber?.removeDots()

fun PaymentFlowUIState.toAvtalegiroAgreementRequest(): no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest {
    // Any NullPointerException thrown while building the request is rethrown as
    // IllegalArgumentException.
    return try {
        no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest(
            proposalId = this.metadata.proposalId,
            note = this.data.note,
            debitAccount = requireNotNull(this.data.debitAccount).accountNumber.removeDots(),
            notifyArrival = this.data.notifyArrival,
            payeeAccount = requireNotNull(this.data.recipient).accountNumber.toString().removeDots(),
            amountMonthlyLimit = this.data.amountMonthlyLimit?.dtoToResponse(),
            objectId = requireNotNull(this.data.cid)
        )
    } catch (e: NullPointerException) {
        throw IllegalArgumentException()
    }
}

fun PaymentFlowUIState.toDirectDebitEditRequest(
): no.mivarex.minbank.models.aws.DirectDebitEditRequest {
    try {
        val debitAccount = requireNotNull(this.data.debitAccount).accountNumber
        // This is set only when the selected debit account differs from the one stored on the
        // direct debit. Null means the account is unchanged.
        val newFromAccount =
            if (debitAccount != requireNotNull(this.metadata.directDebitDetails).debitAccountNumber)
                debitAccount
            else null
        // A monthly limit of zero is sent as null instead of as an amount.
        return no.mivarex.minbank.models.aws.DirectDebitEditRequest(
            message = this.data.note,
            newFromAccount = newFromAccount,
            amountMonthlyLimit = this.data.amountMonthlyLimit?.takeUnless { amt -> CurrencyFormatter.isZero(amt.value) }?.dtoToResponse(),
            suspendedToDate = requireNotNull(this.metadata.directDebitDetails).suspendedToDate,
            suspendedFromDate = requireNotNull(this.metadata.directDebitDetails).suspendedFromDate,
            currentFromAccount = requireNotNull(this.metadata.directDebitDetails).debitAccountNumber,
            notifyArrival = this.data.notifyArrival,
            payeeAccountNumber = requireNotNull(this.data.recipient).accountNumber.toString(),
            payeeName = this.data.recipient.name.toString(),
            objectId = requireNotNull(this.metadata.objectId),
            newStatus = requireNotNull(this.metadata.directDebitDetails).status,
            cid = requireNotNull(this.data.cid)
        )
    } catch (e: NullPointerException) {
        throw IllegalArgumentException(e)
    }
}

/**
 * A missing amount is sent as zero, and an empty cid is sent as null. Express is true only for
 * INSTANT execution.
 */
fun PaymentFlowUIState.toDomesticPaymentRequest() = no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest(
    amount = data.amount?.dtoToResponse() ?: toMoneyResponse(BigDecimal.ZERO, ""),
    creditorName = requireNotNull(data.recipient?.name.toString().removeInvalidCreditorNameChars()),
    cid = data.cid?.takeIf { it.isNotEmpty() },
    creditAccountNumber = requireNotNull(data.recipient?.accountNumber.toString().removeDots()),
    debitAccountNumber = requireNotNull(data.debitAccount?.accountNumber?.removeDots()),
    isExpress = data.executionType == PaymentExecutionType.INSTANT,
    message = data.message,
    isForce = metadata.performLogicalDuplicateCheck,
    paymentDate = requireNotNull(data.requestedExecutionDate)
)

fun PaymentFlowUIState.toExternalPaymentRequest(redirectUrl: String?) = no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest(
    amount = data.amount?.dtoToResponse() ?: toMoneyResponse(BigDecimal.ZERO, ""),
    creditAccountIdentifier = data.debitAccount?.accountIdentifier.toString(),
    creditAccountNumber = data.recipient?.accountNumber.toString().removeDots(),
    debitorName = data.recipient?.name?.toString(),
    message = data.message,
    redirectUrl = redirectUrl,
    cid = data.cid?.takeIf { it.isNotEmpty() },
    paymentExecutionType = data.executionType,
    paymentState = data.paymentState
)

/**
 * Only documentId is required. A missing recipient account still gives a string here.
 */
fun PaymentFlowUIState.toQuasaLioFeedbackRequest() = no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest(
    amount = data.amount?.dtoToResponse(),
    accountNumber = data.recipient?.accountNumber.toString().removeDots(),
    dueDate = data.requestedExecutionDate,
    cid = data.cid?.takeIf { it.isNotEmpty() },
    documentId = requireNotNull(metadata.documentId)
)

/**
 * Every requireNotNull failure throws IllegalArgumentException. The status is null unless the
 * caller passes one.
 */
fun PaymentFlowUIState.toPaymentEditRequest(status: no.mivarex.minbank.models.aws.ActiveStatus? = null) = no.mivarex.minbank.models.aws.PaymentEditRequest(
    amount = requireNotNull(data.amount?.dtoToResponse()),
    creditAccountNumber = requireNotNull(resolveRecipientAccount()),
    debitAccountNumber = requireNotNull(getFromAccountNumber()),
    paymentDate = requireNotNull(data.requestedExecutionDate),
    cid = data.cid?.ifEmpty { null },
    message = data.message,
    onBehalfOfReference = data.onBehalfOf,
    existingRecipientInfo = data.receiptInfo,
    activeStatus = status
)

/**
 * Both the debit account and the destination account must be present. A missing amount becomes
 * zero.
 */
fun PaymentFlowUIState.toTransferRequest() = no.mivarex.minbank.models.aws.TransferRequestV4(
    amount = data.amount?.dtoToResponse() ?: toMoneyResponse(BigDecimal.ZERO, ""),
    debitAccountNumber = requireNotNull(data.debitAccount?.accountNumber?.removeDots()),
    creditAccountNumber = requireNotNull(data.toAccount?.accountNumber?.removeDots()),
    paymentDate = data.requestedExecutionDate,
    message = data.message
)
