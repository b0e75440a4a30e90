/*
 * Maps a validation rules response to a PaymentValidationRulesDto. fetchFee uses it as the mapper
 * through the single shared instance, which holds no state.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.PaymentValidationRulesResponse;
import no.mivarex.minbank.models.aws.PaymentValidationRulesResponseKt;
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PaymentValidationRulesMapper extends Lambda implements Function1 {
    public static final PaymentValidationRulesMapper instance = new PaymentValidationRulesMapper();

    PaymentValidationRulesMapper() { super(1); }

    public final PaymentValidationRulesDto toValidationRules(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(7360));
        PaymentValidationRulesResponse paymentValidationRulesResponse =
                (PaymentValidationRulesResponse)response.getData();
        // Null data maps to null. BankIdentifiersMapper returns an empty list in that case and
        // InstantPayFeeMapper throws, so callers of fetchFee must handle a null value.
        return paymentValidationRulesResponse != null
                ? PaymentValidationRulesResponseKt.toPaymentValidationRulesDto(
                        paymentValidationRulesResponse) : null;
    }

    @Override
    public Object invoke(Object object) {
        return this.toValidationRules((BaseResponse)object);
    }
}
