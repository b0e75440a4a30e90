/*
 * Declares the remote e-invoice calls in suspend form: each method takes a Continuation and
 * returns either the call's result or the coroutine-suspended marker.
 */
package app.einvoice2;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

public interface EInvoiceApi {
   Object deleteEInvoice(String eInvoiceId, String customerId, Continuation continuation);

   Object getEInvoiceUrl(String eInvoiceId, String customerId, Continuation continuation);

   Object getInvoicePage(int page, int pageSize, Boolean excludeOwn, Continuation continuation);

   Object payInvoice(InvoicePaymentRequest request, String customerId, Continuation continuation);
}
