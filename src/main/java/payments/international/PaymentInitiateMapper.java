/*
 * Single-argument function that the repository passes to remoteFlow to turn a payment-initiation
 * BaseResponse into an InternationalPaymentInitiateDto. invoke casts its argument to BaseResponse
 * and delegates to mapPaymentInitiate.
 */
package payments.international;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalPaymentInitiateDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalPaymentInitiateDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PaymentInitiateMapper extends Lambda implements Function1 {
    public static final PaymentInitiateMapper INSTANCE = new PaymentInitiateMapper();

    PaymentInitiateMapper() {
        super(1);
    }

    public final InternationalPaymentInitiateDto mapPaymentInitiate(BaseResponse data) {
        Intrinsics.checkNotNullParameter(data, StringLookup.lookup(727));
        // The payload cast is unchecked, so another payload type throws ClassCastException. A null
        // payload makes the whole result null.
        InternationalPaymentInitiateResponse initiateResponse = (InternationalPaymentInitiateResponse) data.getData();
        return initiateResponse != null ? InternationalPaymentInitiateDtoMapperKt
                .toInternationalPaymentInitiateDto(initiateResponse) : null;
    }

    @Override
    public Object invoke(Object assistedParam1) {
        return mapPaymentInitiate((BaseResponse) assistedParam1);
    }
}
