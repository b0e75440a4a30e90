package app.invoice.usecases;

import app.einvoice2.InvoiceRepository;

import app.mapping2.ObjectMapper;

import strings.StringLookup;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

import sh.i0_2;

import app.flow.i_2;

import we.s_2;

/**
 * Pays one invoice through the repository. The dispatcher is handed to the superclass and also
 * kept in a field here.
 */
public final class PayInvoiceUseCase extends ObjectMapper {
    private final i0_2 dispatcher;
    private final InvoiceRepository invoiceRepository;

    public static final class Params {
        private final String customerId;
        private final InvoicePaymentRequest request;

        /**
         * request must not be null because hashCode dereferences it. customerId may be null and is
         * passed on unchanged.
         */
        public Params(InvoicePaymentRequest request, String customerId) {
            s_2.i(request, StringLookup.get(1887));
            this.request = request;
            this.customerId = customerId;
        }

        public final String getCustomerId() {
            return this.customerId;
        }

        public final InvoicePaymentRequest getRequest() {
            return this.request;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            return s_2.d(this.request, params.request) && s_2.d(this.customerId, params.customerId);
        }

        public int hashCode() {
            int hashCode = this.request.hashCode() * 31;
            String customerId = this.customerId;
            return hashCode + (customerId == null ? 0 : customerId.hashCode());
        }

        public String toString() {
            return "Params(request=" + this.request + ", customerId=" + this.customerId + ')';
        }
    }

    public PayInvoiceUseCase(i0_2 dispatcher, InvoiceRepository invoiceRepository) {
        s_2.i(dispatcher, StringLookup.get(7098));
        s_2.i(invoiceRepository, "invoiceRepository");
        super(dispatcher);
        this.dispatcher = dispatcher;
        this.invoiceRepository = invoiceRepository;
    }

    /**
     * Returns the repository's result as it is. Nothing here retries or transforms it.
     */
    public i_2 payInvoice(Params params) {
        s_2.i(params, "parameters");
        return this.invoiceRepository.payInvoice(params.getRequest(), params.getCustomerId());
    }

    @Override
    public i_2 map(Object obj) {
        // Any argument that is not this class's Params fails here with ClassCastException.
        return payInvoice((Params) obj);
    }
}
