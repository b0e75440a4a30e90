/*
 * Converts the response's issuer list with toInvoiceIssuerDto, one dto per element in order, and
 * returns an empty list when the response has no data.
 */
package app.agreement.api;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InvoiceIssuerResponse;
import no.mivarex.minbank.models.dto.InvoiceIssuerDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class InvoiceIssuerMapper extends Lambda implements Function1 {
    /**
     * Stateless shared instance.
     */
    public static final InvoiceIssuerMapper INSTANCE = new InvoiceIssuerMapper();

    InvoiceIssuerMapper() {
        super(1);
    }

    public final List invoke(BaseResponse it) {
        List responseIterable;
        // Throws on a null response.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(4403));
        List data = (List) it.getData();
        if (data != null) {
            // Presized to the source's size, or to 10 when the source is not a Collection.
            List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (InvoiceIssuerResponse invoiceIssuerResponse : (Iterable<InvoiceIssuerResponse>) data) {
                destination.add(InvoiceIssuerDtoMapperKt.toInvoiceIssuerDto(invoiceIssuerResponse));
            }
            responseIterable = destination;
        } else {
            responseIterable = CollectionsKt.emptyList();
        }
        return responseIterable;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
