/*
 * Extracts the RecurringPaymentApproveResponse payload from a BaseResponse. The shared INSTANCE is
 * the one-argument function form, and invoke casts to BaseResponse and delegates.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.RecurringPaymentApproveResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class RecurringApproveMapper extends Lambda implements Function1 {
    public static final RecurringApproveMapper INSTANCE = new RecurringApproveMapper();

    RecurringApproveMapper() {
        // Arity 1 given to Kotlin's Lambda base matches the single argument that invoke accepts.
        super(1);
    }

    public final RecurringPaymentApproveResponse toRecurringApproveResponse(BaseResponse domesticPaymentInitiateResponse) {
        RecurringPaymentApproveResponse PAYMENT_DATE;
        Intrinsics.checkNotNullParameter(domesticPaymentInitiateResponse, StringLookup.a(13748));
        PAYMENT_DATE = (RecurringPaymentApproveResponse) domesticPaymentInitiateResponse.getData();
        // A null payload ends in IllegalArgumentException, so callers never see null. A payload of
        // another type fails the cast above with ClassCastException.
        if (PAYMENT_DATE == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return PAYMENT_DATE;
    }

    @Override
    public Object invoke(Object obj) {
        return toRecurringApproveResponse((BaseResponse) obj);
    }
}
