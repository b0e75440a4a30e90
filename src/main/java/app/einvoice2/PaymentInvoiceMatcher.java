/*
 * Predicate over InvoiceDto handed to the cache service after a payment. It captures the payment
 * request and customer id at construction and is applied through invoke.
 */
package app.einvoice2;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;
import no.mivarex.minbank.models.dto.InvoiceDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PaymentInvoiceMatcher extends Lambda implements Function1 {
    final InvoicePaymentRequest request;
    final String customerId;

    PaymentInvoiceMatcher(InvoicePaymentRequest request, String customerId)
    {
        super(1);
        this.request = request;
        this.customerId = customerId;
    }

    public final Boolean matchesPaymentRequest(InvoiceDto invoiceDto)
    {
        Intrinsics.checkNotNullParameter(invoiceDto, StringLookup.get(1234));
        boolean matches = false;
        // Matching uses the invoice reference rather than the e-invoice id. The result is true
        // only when the dto's reference equals the request's and its customer id equals the
        // captured one, and areEqual treats two nulls as equal.
        if (Intrinsics.areEqual(invoiceDto.getInvoiceReference(), request.getInvoiceReference()) && 
                Intrinsics.areEqual(invoiceDto.getCustomerId(), customerId))
            {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }

    @Override
    public Object invoke(Object invoiceDto)
    {
        return matchesPaymentRequest((InvoiceDto) invoiceDto);
    }
}
