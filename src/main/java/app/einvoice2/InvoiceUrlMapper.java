/*
 * Singleton mapper used by getEInvoiceUrlFlow to unwrap a URL response: it takes the data of a
 * BaseResponse and converts it to an InvoiceUrlDto.
 */
package app.einvoice2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InvoiceUrlResponse;
import no.mivarex.minbank.models.dto.InvoiceDtoMapperKt;
import no.mivarex.minbank.models.dto.InvoiceUrlDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class InvoiceUrlMapper extends Lambda implements Function1 {
    public static final InvoiceUrlMapper INSTANCE = new InvoiceUrlMapper();

    InvoiceUrlMapper() {
        super(1);
    }

    public final InvoiceUrlDto toInvoiceUrlDto(BaseResponse<InvoiceUrlResponse> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(326));
        InvoiceUrlResponse data = baseResponse.getData();
        // Unlike the page mapper, a missing payload yields null rather than an empty value, and
        // the response's pagination and polling info are dropped.
        return data != null ? InvoiceDtoMapperKt.toInvoiceUrlDto(data) : null;
    }

    @Override
    public Object invoke(Object baseResponse) {
        return toInvoiceUrlDto((BaseResponse) baseResponse);
    }
}
