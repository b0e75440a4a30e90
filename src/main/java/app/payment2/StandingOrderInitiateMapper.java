/*
 * Converts the StandingOrderPaymentInitiateResponse carried by a BaseResponse into a
 * StandingOrderPaymentInitiateDto via StandingOrderPaymentInitiateDtoMapperKt. The shared INSTANCE
 * holds no state and serves as a one-argument function whose invoke casts and delegates.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.StandingOrderPaymentInitiateResponse;
import no.mivarex.minbank.models.dto.StandingOrderPaymentInitiateDto;
import no.mivarex.minbank.models.dto.StandingOrderPaymentInitiateDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class StandingOrderInitiateMapper extends Lambda implements Function1 {
    public static final StandingOrderInitiateMapper INSTANCE = new StandingOrderInitiateMapper();

    StandingOrderInitiateMapper() {
        super(1);
    }

    public final StandingOrderPaymentInitiateDto toStandingOrderInitiateDto(BaseResponse feedbackResponseData) {
        StandingOrderPaymentInitiateDto stopResponse;
        Intrinsics.checkNotNullParameter(feedbackResponseData, StringLookup.a(13758));
        // The cast throws ClassCastException if the payload has another type; a null payload
        // passes it.
        StandingOrderPaymentInitiateResponse standingOrderPaymentInitiateResponse = (StandingOrderPaymentInitiateResponse) feedbackResponseData.getData();
        // A null payload leaves the result null and skips the conversion, and the check below
        // turns that into IllegalArgumentException. A non-null DTO or an exception is the only
        // outcome.
        if (standingOrderPaymentInitiateResponse != null) {
            stopResponse = StandingOrderPaymentInitiateDtoMapperKt.toStandingOrderPaymentInitiateDto(standingOrderPaymentInitiateResponse);
        } else {
            stopResponse = null;
        }
        if (stopResponse == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return stopResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return toStandingOrderInitiateDto((BaseResponse) obj);
    }
}
