package app.invoice.usecases;

import app.einvoice2.InvoiceRepository;

import app.mapping2.ObjectMapper;

import strings.StringLookup;

import sh.i0_2;

import app.flow.i_2;

import we.s_2;

/**
 * Holds one e-invoice id and an optional customer id, and passes both to the repository.
 */
public final class LoadInvoiceUseCase extends ObjectMapper {
    private final i0_2 dispatcher;
    private final InvoiceRepository invoiceRepository;

    public static final class Params {
        private final String customerId;
        private final String eInvoiceId;

        /**
         * eInvoiceId must not be null because hashCode dereferences it. customerId may be null and
         * then hashes to 0.
         */
        public Params(String eInvoiceId, String customerId) {
            s_2.i(eInvoiceId, StringLookup.get(14239));
            this.eInvoiceId = eInvoiceId;
            this.customerId = customerId;
        }

        public final String getCustomerId() {
            return this.customerId;
        }

        public final String getEInvoiceId() {
            return this.eInvoiceId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            // Equality and hash both use the two ids.
            return s_2.d(this.eInvoiceId, params.eInvoiceId) && s_2.d(this.customerId, params.customerId);
        }

        public int hashCode() {
            int hashCode = this.eInvoiceId.hashCode() * 31;
            String customerId = this.customerId;
            return hashCode + (customerId == null ? 0 : customerId.hashCode());
        }

        public String toString() {
            return "Params(eInvoiceId=" + this.eInvoiceId + ", customerId=" + this.customerId + ')';
        }
    }

    /**
     * The dispatcher is handed to the superclass and also kept in a field.
     */
    public LoadInvoiceUseCase(i0_2 dispatcher, InvoiceRepository invoiceRepository) {
        s_2.i(dispatcher, StringLookup.get(7113));
        s_2.i(invoiceRepository, "invoiceRepository");
        super(dispatcher);
        this.dispatcher = dispatcher;
        this.invoiceRepository = invoiceRepository;
    }

    public i_2 loadInvoice(Params params) {
        s_2.i(params, "parameters");
        return this.invoiceRepository.deleteEInvoice(params.getEInvoiceId(), params.getCustomerId());
    }

    @Override
    public i_2 map(Object obj) {
        // Only this class's own Params fits here. A Params from another use case fails with
        // ClassCastException.
        return loadInvoice((Params) obj);
    }
}
