package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.PaymentExecutionType

/**
 * This is true only when both flags are true. A missing debit account or recipient gives false.
 */
fun PaymentFlowUIState.isRecipientComplete() =
    this.data.debitAccount?.isInternal == true && this.data.recipient?.isDnbBankAccount == true

/**
 * This is true if any one condition holds. A missing debit account makes its two checks false.
 */
fun PaymentFlowUIState.isEditAllowed() = this.metadata.isReadOnly ||
        this.data.executionType == PaymentExecutionType.INSTANT ||
        this.data.debitAccount?.paymentFromAllowed == false || this.data.debitAccount?.isExternal == true

/**
 * This is true if any one condition holds. A null account makes its checks false instead of true.
 */
fun PaymentFlowUIState.isDeletable() =
    this.metadata.isReadOnly ||
            this.data.executionType == PaymentExecutionType.INSTANT ||
            this.data.debitAccount?.isRecurringTransferFromAllowed == false ||
            this.data.toAccount?.isRecurringTransferToAllowed == false
            || this.data.debitAccount?.isExternal == true

// Checking if selected payment from account is Internal and transfer amount, current account number and recipient account nummber is updated or not
fun PaymentFlowUIState.hasFeeChanged() =
    this.data.debitAccount?.isInternal == true && this.metadata.instantPayFee?.let { fee ->
        !(fee.paymentAmount == this.data.amount &&
                fee.debitAccountNumber == this.getFromAccountNumber() &&
                fee.creditAccountNumber == this.resolveRecipientAccount())
    } ?: true
