/*
 * Flow use case that passes an e-invoice id and an optional customer id, wrapped in Params, to the
 * invoice repository's deleteEInvoice call and returns that flow. The generic map entry point
 * casts its argument to Params and delegates to loadInvoice. The dispatcher is handed to the
 * FlowUseCase superclass and also stored.
 */
package app.invoice.usecases;

import app.einvoice2.InvoiceRepository;

import core.FlowUseCase;

import strings.StringLookup;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class LoadInvoiceUseCase extends FlowUseCase {
    private final CoroutineDispatcher dispatcher;
    private final InvoiceRepository invoiceRepository;

    /**
     * Request key: equality and hashing cover both ids, and customerId may be null.
     */
    public static final class Params {
        private final String customerId;
        private final String eInvoiceId;

        /**
         * Only eInvoiceId is null-checked.
         */
        public Params(String eInvoiceId, String customerId) {
            Intrinsics.checkNotNullParameter(eInvoiceId, StringLookup.get(14239));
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
            return Intrinsics.areEqual(this.eInvoiceId, params.eInvoiceId) && Intrinsics.areEqual(this.customerId, params.customerId);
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

    public LoadInvoiceUseCase(CoroutineDispatcher dispatcher, InvoiceRepository invoiceRepository) {
        super(dispatcher);
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(7113));
        Intrinsics.checkNotNullParameter(invoiceRepository, "invoiceRepository");
        this.dispatcher = dispatcher;
        this.invoiceRepository = invoiceRepository;
    }

    public Flow loadInvoice(Params params) {
        // A null Params throws before the repository is called.
        Intrinsics.checkNotNullParameter(params, "parameters");
        return this.invoiceRepository.deleteEInvoice(params.getEInvoiceId(), params.getCustomerId());
    }

    @Override
    public Flow map(Object obj) {
        // The cast is unchecked, so anything other than Params throws ClassCastException.
        return loadInvoice((Params) obj);
    }
}
