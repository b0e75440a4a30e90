/*
 * Extracts the ExternalPaymentStatusResponse payload from a BaseResponse. The shared INSTANCE
 * serves as a one-argument function whose invoke casts to BaseResponse and delegates.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.ExternalPaymentStatusResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ExternalStatusMapper extends Lambda implements Function1 {
    public static final ExternalStatusMapper INSTANCE = new ExternalStatusMapper();

    ExternalStatusMapper() {
        super(1);
    }

    public final ExternalPaymentStatusResponse toExternalStatusResponse(BaseResponse domesticPaymentInitiateResponse) {
        ExternalPaymentStatusResponse DATA_TYPE_WALLET;
        Intrinsics.checkNotNullParameter(domesticPaymentInitiateResponse, StringLookup.a(13341));
        // A payload of another type throws ClassCastException at this cast. A null payload passes
        // it and is turned into IllegalArgumentException by the following check, so a null is
        // never returned.
        DATA_TYPE_WALLET = (ExternalPaymentStatusResponse) domesticPaymentInitiateResponse.getData();
        if (DATA_TYPE_WALLET == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return DATA_TYPE_WALLET;
    }

    @Override
    public Object invoke(Object obj) {
        return toExternalStatusResponse((BaseResponse) obj);
    }
}
