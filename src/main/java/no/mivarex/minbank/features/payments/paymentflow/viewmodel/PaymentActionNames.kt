package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import no.mivarex.minbank.models.aws.PaymentActions

/*
 * The actions PaymentFlowViewModel reads on a payment's PaymentActions, from the flags the server's
 * actions carry: an update is an edit of any of its fields, a pause is a stop, a cancel is a delete.
 * The server's actions have no copy flag, so a copy is never offered.
 */
internal val PaymentActions.canUpdate: Boolean
    get() = canEditAmount || canEditRequestedExecutionDate || canEditDebitAccountNumber ||
        canEditCreditAccountNumber || canEditCID || canEditMessage || canEditOnBehalfOf || canEditReceiptInfo

internal val PaymentActions.canPause: Boolean get() = canStop

internal val PaymentActions.canCancel: Boolean get() = canDelete

internal val PaymentActions.canCopy: Boolean get() = false

/*
 * PaymentFlowFragment's pay-now and remove buttons of a pending payment: the server's actions carry no
 * pay-now or remove flag, so these are not offered.
 */
internal val PaymentActions.canPayNow: Boolean get() = false

internal val PaymentActions.canRemove: Boolean get() = false
