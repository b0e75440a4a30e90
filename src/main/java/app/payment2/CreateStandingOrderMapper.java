/*
 * Unwraps a BaseResponse into the CreateStandingOrderResponse it carries. It is a stateless
 * one-argument Kotlin function, so the shared INSTANCE can be passed wherever a Function1 is
 * expected, and invoke casts its argument and delegates to the typed method.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CreateStandingOrderResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CreateStandingOrderMapper extends Lambda implements Function1 {
    public static final CreateStandingOrderMapper INSTANCE = new CreateStandingOrderMapper();

    CreateStandingOrderMapper() {
        super(1);
    }

    public final CreateStandingOrderResponse toCreateStandingOrderResponse(BaseResponse response) {
        CreateStandingOrderResponse PAYMENT_DATE;
        Intrinsics.checkNotNullParameter(response, StringLookup.a(13783));
        // A payload of another type fails this cast with ClassCastException. A null payload passes
        // the cast and is rejected just below with IllegalArgumentException.
        PAYMENT_DATE = (CreateStandingOrderResponse) response.getData();
        if (PAYMENT_DATE == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return PAYMENT_DATE;
    }

    @Override
    public Object invoke(Object obj) {
        return toCreateStandingOrderResponse((BaseResponse) obj);
    }
}
