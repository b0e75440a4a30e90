/*
 * Flow use case that looks up an e-invoice URL. map casts its argument to
 * GetInvoiceUrlUseCaseParams. getInvoiceUrl then passes the e-invoice id and the optional customer
 * id to the repository's getEInvoiceUrlFlow and returns its flow of Resource-wrapped InvoiceUrlDto
 * values.
 */
package app.invoice.usecases;

import app.einvoice2.InvoiceRepository;

import core.FlowUseCase;

import strings.StringLookup;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class GetInvoiceUrlUseCase extends FlowUseCase {
    private final CoroutineDispatcher dispatcher;
    private final InvoiceRepository invoiceRepository;

    public GetInvoiceUrlUseCase(CoroutineDispatcher dispatcher, InvoiceRepository invoiceRepository) {
        super(dispatcher);
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(7079));
        Intrinsics.checkNotNullParameter(invoiceRepository, "invoiceRepository");
        this.dispatcher = dispatcher;
        this.invoiceRepository = invoiceRepository;
    }

    public Flow<status.Resource<no.mivarex.minbank.models.dto.InvoiceUrlDto>> getInvoiceUrl(GetInvoiceUrlUseCaseParams getInvoiceUrlUseCaseParams) {
        Intrinsics.checkNotNullParameter(getInvoiceUrlUseCaseParams, "parameters");
        // Each call returns the flow the repository builds for this id pair, with no mapping
        // applied here.
        return this.invoiceRepository.getEInvoiceUrlFlow(getInvoiceUrlUseCaseParams.getEInvoiceId(), getInvoiceUrlUseCaseParams.getCustomerId());
    }

    @Override
    public Flow map(Object obj) {
        // Any argument of another type fails the cast with ClassCastException.
        return getInvoiceUrl((GetInvoiceUrlUseCaseParams) obj);
    }
}
