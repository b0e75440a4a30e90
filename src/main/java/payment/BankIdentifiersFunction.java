package payment;

import app.accounts2.PaymentApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Method reference to {@code PaymentApi.getBankIdentifiers}, passed to RemoteResponseMapper.
 */

final class BankIdentifiersFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {

	public static final BankIdentifiersFunction INSTANCE = new BankIdentifiersFunction();

	BankIdentifiersFunction() {
		// The 2 matches the two arguments invoke takes, the API and the continuation. The descriptor
		// must track getBankIdentifiers' parameters.
		super(2, PaymentApi.class, StringLookup.get(13357), "getBankIdentifiers(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
	}

	@Override
	public Object invoke(Object api, Object continuation) {
		// The casts are unchecked, so arguments of other types fail with ClassCastException.
		return invokeBankIdentifiers((PaymentApi) api, (Continuation) continuation);
	}

	public final Object invokeBankIdentifiers(PaymentApi api, Continuation continuation) {
		return api.getBankIdentifiers(continuation);
	}
}
