/*
 * Converts the reactivate call's response envelope into a PaymentUpdateResponseDto;
 * reactivatePendingPayment passes this shared, stateless INSTANCE to RemoteResponseMapper as its
 * response mapper.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.PaymentUpdateResponse;
import no.mivarex.minbank.models.dto.PaymentUpdateResponseDto;
import no.mivarex.minbank.models.dto.PaymentUpdateResponseDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ReactivateResponseMapper extends Lambda implements Function1 {
    public static final ReactivateResponseMapper INSTANCE = new ReactivateResponseMapper();
    
    ReactivateResponseMapper() {
        super(1);
    }
    
    public final PaymentUpdateResponseDto map(final BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(8731));
        // A missing payload gives a null DTO, and a payload that is not a PaymentUpdateResponse
        // throws ClassCastException at this cast.
        final PaymentUpdateResponse paymentUpdateResponse = (PaymentUpdateResponse) baseResponse.getData();
        PaymentUpdateResponseDto dto;
        if (paymentUpdateResponse != null) {
            dto = PaymentUpdateResponseDtoMapperKt.toPaymentUpdateResponseDto(paymentUpdateResponse);
        }
        else {
            dto = null;
        }
        return dto;
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry point; the cast fails when the argument is not a BaseResponse.
        return map((BaseResponse) o);
    }
}
