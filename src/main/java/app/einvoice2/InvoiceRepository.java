/*
 * Repository contract for e-invoices: every operation returns a Flow for callers to collect rather
 * than suspending, and getInvoices adds refresh and paging inputs.
 */
package app.einvoice2;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

import kotlinx.coroutines.flow.Flow;

public interface InvoiceRepository {
   Flow deleteEInvoice(String eInvoiceId, String customerId);

   Flow getEInvoiceUrlFlow(String eInvoiceId, String customerId);

   Flow getInvoice(String eInvoiceId, String customerId);

   Flow getInvoices(boolean refresh, int page, int pageSize, Boolean excludeOwn);

   Flow payInvoice(InvoicePaymentRequest request, String customerId);
}
