package app.einvoice3;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

import kotlinx.coroutines.flow.Flow;

public interface InvoicePaymentFlowApi {
    /**
     * Exposes the same payment post as a Flow instead of a suspending call.
     */
    Flow postPaymentRequest(InvoicePaymentRequest invoicePaymentRequest);
}
