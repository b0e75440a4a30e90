package app.invoice.usecases;

import app.einvoice2.InvoiceRepository;

import app.mapping2.ObjectMapper;

import strings.StringLookup;

import sh.i0_2;

import app.flow.i_2;

import we.s_2;

public final class GetInvoiceUrlUseCase extends ObjectMapper {
    private final i0_2 dispatcher;
    private final InvoiceRepository invoiceRepository;

    public GetInvoiceUrlUseCase(i0_2 dispatcher, InvoiceRepository invoiceRepository) {
        s_2.i(dispatcher, StringLookup.get(7079));
        s_2.i(invoiceRepository, "invoiceRepository");
        super(dispatcher);
        this.dispatcher = dispatcher;
        this.invoiceRepository = invoiceRepository;
    }

    /**
     * Takes the shared top-level params class, not a nested Params as the other invoice use cases
     * do.
     */
    public i_2 getInvoiceUrl(GetInvoiceUrlUseCaseParams getInvoiceUrlUseCaseParams) {
        s_2.i(getInvoiceUrlUseCaseParams, "parameters");
        return this.invoiceRepository.getEInvoiceUrlFlow(getInvoiceUrlUseCaseParams.getEInvoiceId(), getInvoiceUrlUseCaseParams.getCustomerId());
    }

    @Override
    public i_2 map(Object obj) {
        // An argument of any other type fails here with ClassCastException.
        return getInvoiceUrl((GetInvoiceUrlUseCaseParams) obj);
    }
}
