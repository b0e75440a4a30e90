/*
 * Extracts the PaymentApproveResponse payload from a BaseResponse as a stateless Function1
 * singleton. invoke casts to BaseResponse and delegates to the typed method.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.PaymentApproveResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PaymentApproveMapper extends Lambda implements Function1 {
    public static final PaymentApproveMapper INSTANCE = new PaymentApproveMapper();

    PaymentApproveMapper() {
        super(1);
    }

    public final PaymentApproveResponse toPaymentApproveResponse(BaseResponse PAYMENT_DATE) {
        PaymentApproveResponse DATA_TYPE_WALLET;
        Intrinsics.checkNotNullParameter(PAYMENT_DATE, StringLookup.a(13570));
        DATA_TYPE_WALLET = (PaymentApproveResponse) PAYMENT_DATE.getData();
        // A missing payload throws IllegalArgumentException rather than returning null. A payload
        // of another type would already have failed the cast above with ClassCastException.
        if (DATA_TYPE_WALLET == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return DATA_TYPE_WALLET;
    }

    @Override
    public Object invoke(Object obj) {
        return toPaymentApproveResponse((BaseResponse) obj);
    }
}
