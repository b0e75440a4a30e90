package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.PaymentExecutionType

/**
 * This is true only when both flags are true. A missing debit account or recipient gives false.
 */
fun PaymentFlowUIState.isRecipientComplete() =
    this.data.fromAccount?.isInternal == true && this.data.recipient?.isDnbBankAccount() == true

/**
 * This is true if any one condition holds. A missing debit account makes its two checks false.
 */
fun PaymentFlowUIState.isEditAllowed() = (this.metadata.pendingPaymentDetails != null) ||
        this.data.executionType == PaymentExecutionType.INSTANT ||
        this.data.fromAccount?.paymentFromAllowed == false || this.data.fromAccount?.isExternal == true

/**
 * This is true if any one condition holds. A null account makes its checks false instead of true.
 */
fun PaymentFlowUIState.isDeletable() =
    (this.metadata.pendingPaymentDetails != null) ||
            this.data.executionType == PaymentExecutionType.INSTANT ||
            this.data.fromAccount?.recurringTransferFromAllowed == false ||
            this.data.toAccount?.recurringTransferToAllowed == false
            || this.data.fromAccount?.isExternal == true

// Checking if selected payment from account is Internal and transfer amount, current account number and recipient account nummber is updated or not
fun PaymentFlowUIState.hasFeeChanged() =
    this.data.fromAccount?.isInternal == true && this.metadata.instantPaymentFee?.let { fee ->
        !(fee.paymentAmount == this.data.amount &&
                fee.debitAccountNumber == this.getFromAccountNumber() &&
                fee.creditAccountNumber == this.resolveRecipientAccount())
    } ?: true

/**
 * A payment that cannot be made as it stands: its recipient or its debit account is missing
 * (PaymentFlowViewModel.isPaymentDataValid).
 */
fun PaymentFlowUIState.isPaymentInvalid() = this.data.recipient == null || this.data.fromAccount == null
