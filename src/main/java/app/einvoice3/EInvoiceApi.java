/*
 * Suspending contract for posting an invoice payment request; the result comes back through the
 * Continuation.
 */
package app.einvoice3;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

public interface EInvoiceApi {
    Object postEInvoice(InvoicePaymentRequest invoicePaymentRequest, Continuation continuation);
}
