/*
 * Implements three suspend calls of InstantPaymentFeeApi by forwarding each one to a PaymentApi
 * that is fetched uncached from the injected ApiProvider. Each method defines a one-step coroutine
 * body that gets the API and calls a single endpoint. It then passes that body, a matching method
 * reference object and the caller's continuation to RemoteResponseMapper.getResponse, and returns
 * getResponse's result unchanged. The bodies reach the provider only through the static getClient
 * accessor.
 */
package payment;

import api.ApiProvider;
import app.accounts2.PaymentApi;
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest;
import no.mivarex.minbank.models.aws.PaymentValidationRuleRequest;
import app.remote.response.RemoteResponseMapper;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PaymentsApi implements InstantPaymentFeeApi {

	/**
	 * The class's only state; the coroutine bodies read it each time they start.
	 */
	private final ApiProvider client;

	public PaymentsApi(ApiProvider client) {
		// A null provider throws at construction.
		Intrinsics.checkNotNullParameter(client, StringLookup.get(10454));
		this.client = client;
	}

	/**
	 * Static accessor through which the nested coroutine classes read the client field.
	 */
	public static final ApiProvider getClient(PaymentsApi paymentsApi) {
		return paymentsApi.client;
	}

	@Override
	public Object getInstantPaymentAvailability(boolean flag, Continuation continuation) {
		// Coroutine body of arity 1 that takes only its completion; label 0 means not started and
		// label 1 means the API call has already been issued.
		final class BankIdentifiersCall extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

			int label;

			BankIdentifiersCall(Continuation completion) {
				super(1, completion);
			}

			@Override
			public Object invoke(Object completion) {
				return invoke((Continuation) completion);
			}

			@Override
			public final Object invokeSuspend(Object result) {
				// The sentinel that the API result is compared against to detect a suspension.
				Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
				int label = this.label;
				// On label 1, throwOnFailure rethrows any failure passed in on resumption, and
				// otherwise result already holds the API response; any label other than 0 or 1
				// throws IllegalStateException.
				if (label != 0) {
					if (label != 1) {
						throw new IllegalStateException(StringLookup.get(13397));
					}
					ResultKt.throwOnFailure(result);
				} else {
					ResultKt.throwOnFailure(result);
					// The API object is fetched from the provider on each start of the body and is
					// not stored here.
					PaymentApi api = (PaymentApi) PaymentsApi.getClient(PaymentsApi.this).getApiUncached(PaymentApi.class);
					// The label is set before the call so that resuming after a suspension takes
					// the label 1 branch instead of calling the API a second time.
					this.label = 1;
					result = api.getBankIdentifiers(this);
					// A suspended call returns the sentinel to the caller; otherwise the response
					// falls through and is returned at once.
					if (result == coroutineSuspended) {
						return coroutineSuspended;
					}
				}
				return result;
			}

			public final Continuation create(Continuation completion) {
				return new BankIdentifiersCall(completion);
			}

			/**
			 * Runs a fresh body made by create with the given completion, not this instance, so
			 * each invocation starts at label 0.
			 */
			public final Object invoke(Continuation completion) {
				return ((BankIdentifiersCall) create(completion)).invokeSuspend(Unit.INSTANCE);
			}
		}

		// The body is built with no completion, and the continuation given to getResponse is the
		// caller's own; getResponse's return value, which may be the suspension sentinel, is
		// passed back as is.
		return RemoteResponseMapper.instance.getResponse(
				BankIdentifiersFunction.INSTANCE,
				new BankIdentifiersCall(null),
				continuation
		);
	}

	@Override
	public Object getInstantPaymentFee(DomesticInstantPaymentFeeRequest feeRequest, Continuation continuation) {
		// Same state machine as the bank identifiers body, but it captures feeRequest from the
		// enclosing method.
		final class DomesticFeesCall extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

			int label;

			DomesticFeesCall(Continuation completion) {
				super(1, completion);
			}

			@Override
			public Object invoke(Object completion) {
				return invoke((Continuation) completion);
			}

			@Override
			public final Object invokeSuspend(Object result) {
				Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
				int label = this.label;
				if (label != 0) {
					if (label != 1) {
						throw new IllegalStateException(StringLookup.get(13408));
					}
					ResultKt.throwOnFailure(result);
				} else {
					ResultKt.throwOnFailure(result);
					PaymentApi api = (PaymentApi) PaymentsApi.getClient(PaymentsApi.this).getApiUncached(PaymentApi.class);
					// The request passed by the caller is forwarded without change.
					DomesticInstantPaymentFeeRequest request = feeRequest;
					this.label = 1;
					result = api.getDomesticInstantPaymentFees(request, this);
					if (result == coroutineSuspended) {
						return coroutineSuspended;
					}
				}
				return result;
			}

			public final Continuation create(Continuation completion) {
				return new DomesticFeesCall(completion);
			}

			public final Object invoke(Continuation completion) {
				return ((DomesticFeesCall) create(completion)).invokeSuspend(Unit.INSTANCE);
			}
		}

		// The domestic fees method reference is paired with this body, the same way each method
		// here does it.
		return RemoteResponseMapper.instance.getResponse(
				DomesticFeesFunction.INSTANCE,
				new DomesticFeesCall(null),
				continuation
		);
	}

	@Override
	public Object getInstantPaymentFeeStatus(String accountNumber, Continuation continuation) {
		// Same state machine again; it captures accountNumber and turns it into a request.
		final class PaymentRulesCall extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

			int label;

			PaymentRulesCall(Continuation completion) {
				super(1, completion);
			}

			@Override
			public Object invoke(Object completion) {
				return invoke((Continuation) completion);
			}

			@Override
			public final Object invokeSuspend(Object result) {
				Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
				int label = this.label;
				if (label != 0) {
					if (label != 1) {
						throw new IllegalStateException(StringLookup.get(13393));
					}
					ResultKt.throwOnFailure(result);
				} else {
					ResultKt.throwOnFailure(result);
					PaymentApi api = (PaymentApi) PaymentsApi.getClient(PaymentsApi.this).getApiUncached(PaymentApi.class);
					// A new request wrapping accountNumber is built each time the body starts.
					PaymentValidationRuleRequest request = new PaymentValidationRuleRequest(accountNumber);
					this.label = 1;
					result = api.getPaymentValidationRules(request, this);
					if (result == coroutineSuspended) {
						return coroutineSuspended;
					}
				}
				return result;
			}

			public final Continuation create(Continuation completion) {
				return new PaymentRulesCall(completion);
			}

			public final Object invoke(Continuation completion) {
				return ((PaymentRulesCall) create(completion)).invokeSuspend(Unit.INSTANCE);
			}
		}

		// Returns the result of getResponse directly, like the other two methods.
		return RemoteResponseMapper.instance.getResponse(
				PaymentRulesFunction.INSTANCE,
				new PaymentRulesCall(null),
				continuation
		);
	}
}
