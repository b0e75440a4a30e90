/*
 * Singleton mapper that getInvoices passes to remoteFlow. It turns a page of InvoiceResponse into
 * a page of InvoiceDto and keeps the original pagination and polling info.
 */
package app.einvoice2;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InvoiceResponse;
import no.mivarex.minbank.models.dto.InvoiceDto;
import no.mivarex.minbank.models.dto.InvoiceDtoMapperKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class InvoiceResponseMapper extends Lambda implements Function1 {
    public static final InvoiceResponseMapper INSTANCE = new InvoiceResponseMapper();

    InvoiceResponseMapper() {
        super(1);
    }

    public final BaseResponse<List<InvoiceDto>> toInvoiceDtos(BaseResponse<List<InvoiceResponse>> baseResponse) {
        List<InvoiceDto> invoiceDtos;
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(269));
        List<InvoiceResponse> data = baseResponse.getData();
        // Null data maps to an empty list, so the result's data is never null. For example, data
        // holding three responses yields three dtos in the same order.
        if (data != null) {
            Iterable<InvoiceResponse> iterable = data;
            // The list is presized to the input's size, or to 10 when that size is not known.
            invoiceDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (InvoiceResponse invoiceResponse : iterable) {
                invoiceDtos.add(InvoiceDtoMapperKt.toInvoiceDto(invoiceResponse));
            }
        } else {
            invoiceDtos = new ArrayList<>();
        }
        // A new BaseResponse is built and the input response is left unchanged; only the data is
        // converted.
        return new BaseResponse<>(invoiceDtos, baseResponse.getPagination(), baseResponse.getPollingInfo());
    }

    @Override
    public Object invoke(Object baseResponse) {
        return toInvoiceDtos((BaseResponse) baseResponse);
    }
}
