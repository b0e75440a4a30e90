/*
 * Flow use case that turns an e-invoice id and an optional customer id into the flow returned by
 * the invoice repository's getInvoice call. Callers pass a Params value through the generic map
 * entry point, which casts it and delegates to downloadInvoice. The dispatcher is handed to the
 * FlowUseCase superclass and also kept in a field.
 */
package app.invoice.usecases;

import app.einvoice2.InvoiceRepository;

import core.FlowUseCase;

import strings.StringLookup;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadInvoiceUseCase extends FlowUseCase {
    private final CoroutineDispatcher dispatcher;
    private final InvoiceRepository invoiceRepository;

    /**
     * Request key: eInvoiceId is required, while customerId may be null and is passed to the
     * repository as is.
     */
    public static final class Params {
        private final String customerId;
        private final String eInvoiceId;

        /**
         * Only eInvoiceId is null-checked, so a null customerId is accepted.
         */
        public Params(String eInvoiceId, String customerId) {
            Intrinsics.checkNotNullParameter(eInvoiceId, StringLookup.get(4721));
            this.eInvoiceId = eInvoiceId;
            this.customerId = customerId;
        }

        public final String getEInvoiceId() {
            return this.eInvoiceId;
        }

        public final String getCustomerId() {
            return this.customerId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            return Intrinsics.areEqual(this.eInvoiceId, params.eInvoiceId) && Intrinsics.areEqual(this.customerId, params.customerId);
        }

        public int hashCode() {
            // A null customerId adds 0, so in that case the hash is eInvoiceId.hashCode() * 31.
            int hashCode = this.eInvoiceId.hashCode() * 31;
            String customerId = this.customerId;
            return hashCode + (customerId == null ? 0 : customerId.hashCode());
        }

        public String toString() {
            return "Params(eInvoiceId=" + this.eInvoiceId + ", customerId=" + this.customerId + ')';
        }
    }

    public DownloadInvoiceUseCase(CoroutineDispatcher dispatcher, InvoiceRepository invoiceRepository) {
        super(dispatcher);
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(6971));
        Intrinsics.checkNotNullParameter(invoiceRepository, "invoiceRepository");
        this.dispatcher = dispatcher;
        this.invoiceRepository = invoiceRepository;
    }

    public Flow downloadInvoice(Params params) {
        // A null Params throws before the repository is touched. No other validation happens here.
        Intrinsics.checkNotNullParameter(params, "parameters");
        return this.invoiceRepository.getInvoice(params.getEInvoiceId(), params.getCustomerId());
    }

    @Override
    public Flow map(Object obj) {
        // The cast is unchecked, so any argument that is not a Params fails with
        // ClassCastException.
        return downloadInvoice((Params) obj);
    }
}
