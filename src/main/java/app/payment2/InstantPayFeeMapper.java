/*
 * Turns a fee response into an InstantPayFee by combining the fee from the response with the
 * amount and both account numbers from the original request. Because the request is needed,
 * PaymentRepository.calculateFee builds a new mapper for each request instead of sharing one
 * instance.
 */
package app.payment2;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest;
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeResponse;
import no.mivarex.minbank.models.dto.InstantPayFee;

import app.money.MoneyMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class InstantPayFeeMapper extends Lambda implements Function1 {
    /**
     * This is the request whose fee was asked for. It supplies every field of the result except
     * the fee itself.
     */
    final DomesticInstantPaymentFeeRequest request;

    InstantPayFeeMapper(DomesticInstantPaymentFeeRequest request) {
        super(1);
        this.request = request;
    }

    public final InstantPayFee  toInstantPayFee(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(7346));
        DomesticInstantPaymentFeeResponse domesticInstantPaymentFeeResponse = (DomesticInstantPaymentFeeResponse)baseResponse.getData();
        // A response without data is rejected with IllegalArgumentException, instead of mapping to
        // null or an empty value.
        if (domesticInstantPaymentFeeResponse == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        MoneyDto fee = MoneyMapperKt.responseToDto(domesticInstantPaymentFeeResponse.getFeeAmount());
        // The amount comes from the request, not the response, so the result echoes what was sent.
        MoneyDto amount = MoneyMapperKt.responseToDto(this.request.getAmount());
        String debitAccountNumber = this.request.getDebitAccountNumber();
        String creditAccountNumber = this.request.getCreditAccountNumber();
        return new InstantPayFee(fee, amount, debitAccountNumber, creditAccountNumber);
    }

    @Override
    public Object invoke(Object object) {
        return this.toInstantPayFee((BaseResponse)object);
    }
}
