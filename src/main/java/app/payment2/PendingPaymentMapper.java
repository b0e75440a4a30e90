/*
 * Maps the response envelope for a single pending payment to a PendingPaymentDto for
 * loadPendingPayment. That method passes this stateless INSTANCE to RemoteResponseMapper together
 * with a cache writer that runs the same conversion.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.PendingPaymentResponseData;
import no.mivarex.minbank.models.dto.PendingPaymentDto;
import no.mivarex.minbank.models.dto.PendingPaymentsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PendingPaymentMapper extends Lambda implements Function1 {
    public static final PendingPaymentMapper INSTANCE = new PendingPaymentMapper();
    
    PendingPaymentMapper() {
        super(1);
    }
    
    public final PendingPaymentDto map(final BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(8767));
        // A null payload gives a null DTO rather than an error, and a payload of another type
        // throws ClassCastException at this cast.
        final PendingPaymentResponseData pendingPaymentResponseData = (PendingPaymentResponseData) baseResponse.getData();
        PendingPaymentDto pendingPaymentDto;
        if (pendingPaymentResponseData != null) {
            pendingPaymentDto = PendingPaymentsDtoMapperKt.toPendingPaymentDto(pendingPaymentResponseData);
        }
        else {
            pendingPaymentDto = null;
        }
        return pendingPaymentDto;
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry point that forwards to map.
        return map((BaseResponse) o);
    }
}
