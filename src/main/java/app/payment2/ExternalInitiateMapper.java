/*
 * Extracts the ExternalPaymentInitiateResponse payload from a BaseResponse through a stateless
 * Function1 singleton, and fails instead of returning null.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ExternalInitiateMapper extends Lambda implements Function1 {
    public static final ExternalInitiateMapper INSTANCE = new ExternalInitiateMapper();

    ExternalInitiateMapper() {
        super(1);
    }

    public final ExternalPaymentInitiateResponse toExternalInitiateResponse(BaseResponse externalPaymentApproveResponse) {
        ExternalPaymentInitiateResponse DATA_TYPE_WALLET;
        // Kotlin's parameter check throws NullPointerException when the response itself is null;
        // the message text is looked up through StringLookup.
        Intrinsics.checkNotNullParameter(externalPaymentApproveResponse, StringLookup.a(8870));
        DATA_TYPE_WALLET = (ExternalPaymentInitiateResponse) externalPaymentApproveResponse.getData();
        // Callers receive either a non-null response or an exception: a wrong payload type fails
        // the cast above with ClassCastException, and a missing payload throws
        // IllegalArgumentException here.
        if (DATA_TYPE_WALLET == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return DATA_TYPE_WALLET;
    }

    @Override
    public Object invoke(Object obj) {
        return toExternalInitiateResponse((BaseResponse) obj);
    }
}
