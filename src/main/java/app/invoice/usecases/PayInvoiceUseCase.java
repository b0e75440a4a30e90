/*
 * Flow use case that submits an invoice payment. map casts its argument to Params, and payInvoice
 * passes the InvoicePaymentRequest and the optional customer id to the repository's payInvoice,
 * returning that flow unchanged. The dispatcher is handed to the FlowUseCase superclass and also
 * stored.
 */
package app.invoice.usecases;

import app.einvoice2.InvoiceRepository;

import core.FlowUseCase;

import strings.StringLookup;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class PayInvoiceUseCase extends FlowUseCase {
    private final CoroutineDispatcher dispatcher;
    private final InvoiceRepository invoiceRepository;

    /**
     * Bundles the payment request with an optional customer id. Equality and hashing use both, and
     * the request is compared through its own equals.
     */
    public static final class Params {
        private final String customerId;
        private final InvoicePaymentRequest request;

        /**
         * Only request is null-checked. customerId may be null, in which case it adds 0 to the
         * hash.
         */
        public Params(InvoicePaymentRequest request, String customerId) {
            Intrinsics.checkNotNullParameter(request, StringLookup.get(1887));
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
            return Intrinsics.areEqual(this.request, params.request) && Intrinsics.areEqual(this.customerId, params.customerId);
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

    public PayInvoiceUseCase(CoroutineDispatcher dispatcher, InvoiceRepository invoiceRepository) {
        super(dispatcher);
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(7098));
        Intrinsics.checkNotNullParameter(invoiceRepository, "invoiceRepository");
        this.dispatcher = dispatcher;
        this.invoiceRepository = invoiceRepository;
    }

    public Flow payInvoice(Params params) {
        // A null Params throws before anything reaches the repository.
        Intrinsics.checkNotNullParameter(params, "parameters");
        return this.invoiceRepository.payInvoice(params.getRequest(), params.getCustomerId());
    }

    @Override
    public Flow map(Object obj) {
        // The cast is unchecked, so any argument other than Params throws ClassCastException.
        return payInvoice((Params) obj);
    }
}
