package payment;

import app.accounts2.PaymentApi;
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Method reference to {@code PaymentApi.getDomesticInstantPaymentFees}, passed to RemoteResponseMapper.
 */

final class DomesticFeesFunction extends FunctionReferenceImpl implements Function3 {

	public static final DomesticFeesFunction INSTANCE = new DomesticFeesFunction();

	DomesticFeesFunction() {
		// The 3 matches the three arguments invoke takes: API, request and continuation. The descriptor
		// string must follow any change to that method's parameters.
		super(3, PaymentApi.class, StringLookup.get(13404), "getDomesticInstantPaymentFees(Lno/mivarex/minbank/models/aws/DomesticInstantPaymentFeeRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
	}

	@Override
	public Object invoke(Object api, Object request, Object continuation) {
		// The casts are unchecked, so arguments of other types fail with ClassCastException.
		return invokeDomesticFees((PaymentApi) api, (DomesticInstantPaymentFeeRequest) request, (Continuation) continuation);
	}

	public final Object invokeDomesticFees(PaymentApi api, DomesticInstantPaymentFeeRequest request, Continuation continuation) {
		return api.getDomesticInstantPaymentFees(request, continuation);
	}
}
