/*
 * Converts the StandingOrderPaymentEditResponse carried by a BaseResponse into a
 * StandingOrderPaymentEditDto through StandingOrderPaymentEditDtoMapperKt. It is a stateless
 * Function1 singleton whose invoke casts its argument and delegates. Either a non-null DTO comes
 * back or an exception is thrown.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.StandingOrderPaymentEditResponse;
import no.mivarex.minbank.models.dto.StandingOrderPaymentEditDto;
import no.mivarex.minbank.models.dto.StandingOrderPaymentEditDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class StandingOrderEditMapper extends Lambda implements Function1 {
    public static final StandingOrderEditMapper INSTANCE = new StandingOrderEditMapper();

    StandingOrderEditMapper() {
        super(1);
    }

    public final StandingOrderPaymentEditDto toStandingOrderEditDto(BaseResponse baseResponse) {
        StandingOrderPaymentEditDto recordTransactionResponse;
        // A null response throws NullPointerException from Kotlin's Intrinsics; the message text
        // is looked up through StringLookup.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(13688));
        StandingOrderPaymentEditResponse standingOrderPaymentEditResponse = (StandingOrderPaymentEditResponse) baseResponse.getData();
        // When the payload is null, no conversion runs and the result stays null. The check below
        // then throws IllegalArgumentException with the message "Required value was null.".
        if (standingOrderPaymentEditResponse != null) {
            recordTransactionResponse = StandingOrderPaymentEditDtoMapperKt.toStandingOrderPaymentEditDto(standingOrderPaymentEditResponse);
        } else {
            recordTransactionResponse = null;
        }
        if (recordTransactionResponse == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return recordTransactionResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return toStandingOrderEditDto((BaseResponse) obj);
    }
}
