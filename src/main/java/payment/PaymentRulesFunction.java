package payment;

import app.accounts2.PaymentApi;
import no.mivarex.minbank.models.aws.PaymentValidationRuleRequest;

import kotlin.coroutines.Continuation;

import ve.q_2;

import we.p_2;

import strings.StringLookup;

/**
 * Method reference to {@code PaymentApi.getPaymentValidationRules}, passed to RemoteResponseMapper.
 */

final class PaymentRulesFunction extends p_2 implements q_2 {

	public static final PaymentRulesFunction INSTANCE = new PaymentRulesFunction();

	PaymentRulesFunction() {
		// The 3 matches the three arguments W takes: API, request and continuation. The descriptor
		// string must follow any change to that method's parameters.
		super(3, PaymentApi.class, StringLookup.get(13386), "getPaymentValidationRules(Lno/mivarex/minbank/models/aws/PaymentValidationRuleRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
	}

	@Override
	public Object W(Object api, Object request, Object continuation) {
		// The casts are unchecked, so arguments of other types fail with ClassCastException.
		return invokePaymentRules((PaymentApi) api, (PaymentValidationRuleRequest) request, (Continuation) continuation);
	}

	public final Object invokePaymentRules(PaymentApi api, PaymentValidationRuleRequest request, Continuation continuation) {
		return api.getPaymentValidationRules(request, continuation);
	}
}
