/*
 * Builds a one-argument predicate over InvoiceDto that the repository hands to the cache service
 * after a delete. It captures an e-invoice id and a customer id when built and applies them
 * through invoke.
 */
package app.einvoice2;

import no.mivarex.minbank.models.dto.InvoiceDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class EInvoiceIdMatcher extends Lambda implements Function1 {
    final String eInvoiceId;
    final String customerId;

    EInvoiceIdMatcher(String eInvoiceId, String customerId)
    {
        super(1);
        this.eInvoiceId = eInvoiceId;
        this.customerId = customerId;
    }

    public final Boolean matchesEInvoiceId(InvoiceDto invoiceDto)
    {
        Intrinsics.checkNotNullParameter(invoiceDto, StringLookup.get(741));
        boolean matches = false;
        // The result is true only when both the e-invoice id and the customer id equal the
        // captured values. areEqual treats two nulls as equal, so a null id on the dto matches a
        // null captured id.
        if (Intrinsics.areEqual(invoiceDto.getEInvoiceId(), eInvoiceId) && 
                Intrinsics.areEqual(invoiceDto.getCustomerId(), customerId))
            {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }

    @Override
    public Object invoke(Object invoiceDto)
    {
        return matchesEInvoiceId((InvoiceDto) invoiceDto);
    }
}
