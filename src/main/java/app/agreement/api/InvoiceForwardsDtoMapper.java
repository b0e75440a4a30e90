/*
 * Converts the forwards response with toInvoiceForwardsDto and returns null when the response
 * carries no data.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InvoiceForwardsResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;
import no.mivarex.minbank.models.dto.InvoiceForwardsDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class InvoiceForwardsDtoMapper extends Lambda implements Function1 {
    public static final InvoiceForwardsDtoMapper INSTANCE = new InvoiceForwardsDtoMapper();

    InvoiceForwardsDtoMapper() {
        super(1);
    }

    public final InvoiceForwardsDto invoke(BaseResponse it) {
        // A null response throws.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(6794));
        InvoiceForwardsResponse data = (InvoiceForwardsResponse) it.getData();
        if (data != null) {
            return AgreementsDtoMapperKt.toInvoiceForwardsDto(data);
        }
        // Null data gives null, not an empty dto.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
