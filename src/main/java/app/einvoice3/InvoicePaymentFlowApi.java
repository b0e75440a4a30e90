package app.einvoice3;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

import app.flow.Flow2;

public interface InvoicePaymentFlowApi {
    /**
     * Exposes the same payment post as a Flow2 instead of a suspending call.
     */
    Flow2 postPaymentRequest(InvoicePaymentRequest invoicePaymentRequest);
}
