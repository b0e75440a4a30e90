package payment;

import app.accounts2.PaymentApi;
import no.mivarex.minbank.models.aws.PaymentValidationRuleRequest;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Method reference to {@code PaymentApi.getPaymentValidationRules}, passed to RemoteResponseMapper.
 */

final class PaymentRulesFunction extends FunctionReferenceImpl implements Function3 {

	public static final PaymentRulesFunction INSTANCE = new PaymentRulesFunction();

	PaymentRulesFunction() {
		// The 3 matches the three arguments invoke takes: API, request and continuation. The descriptor
		// string must follow any change to that method's parameters.
		super(3, PaymentApi.class, StringLookup.get(13386), "getPaymentValidationRules(Lno/mivarex/minbank/models/aws/PaymentValidationRuleRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
	}

	@Override
	public Object invoke(Object api, Object request, Object continuation) {
		// The casts are unchecked, so arguments of other types fail with ClassCastException.
		return invokePaymentRules((PaymentApi) api, (PaymentValidationRuleRequest) request, (Continuation) continuation);
	}

	public final Object invokePaymentRules(PaymentApi api, PaymentValidationRuleRequest request, Continuation continuation) {
		return api.getPaymentValidationRules(request, continuation);
	}
}
