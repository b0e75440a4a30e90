/*
 * Serves as the suspend fetcher for PaymentRepository.fetchFee. It checks the credit account
 * number and then asks the payment API for the fee status of that account. It follows the same
 * two-state resume pattern as the repository's inner fetchers. Because it lives outside the
 * repository, it reads the API through PaymentRepository.accessApi.
 */
package app.payment2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import payment.InstantPaymentFeeApi;

import strings.StringLookup;

final class ValidationRulesFetcher extends SuspendLambda implements Function1<Object, Object> {
    int label;
    final String creditAccountNumber;
    final PaymentRepository repository;

    ValidationRulesFetcher(String creditAccountNumber, PaymentRepository repository, Continuation completion) {
        super(1, completion);
        this.creditAccountNumber = creditAccountNumber;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object object) {
        return invoke((Continuation)object);
    }

    @Override public final Object invokeSuspend(Object obj) {
        Continuation continuation;
        Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 checks the input and falls through to the call below. Label 1 returns the
        // resumed result. Any other label throws.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // A valid number leaves the switch through break and reaches the API call after
                // it. Null or whitespace-only input, such as "  ", throws before any request is
                // made.
                if (creditAccountNumber != null && !StringsKt.isBlank(creditAccountNumber)) {
                    break;
                }
                throw new IllegalArgumentException(
                        "Validation account number cannot be null or blank".toString());
            case 1:
                ResultKt.throwOnFailure(obj);
                return obj;
            default:
                throw new IllegalStateException(StringLookup.get(7372));
        }

        InstantPaymentFeeApi instantPaymentFeeApi = PaymentRepository.accessApi(repository);
        continuation = this;
        String string = creditAccountNumber;
        // The label is set before calling, so a resume enters case 1 and does not repeat the
        // request.
        label = 1;
        Object object1 = instantPaymentFeeApi.getInstantPaymentFeeStatus(string, continuation);
        // The suspension marker is passed up when the API suspends. Otherwise the result is
        // returned directly.
        return object1 == object ? object : object1;
    }

    /**
     * The copy keeps the account number and repository and starts at label 0 for the new
     * invocation.
     */
    public final Continuation create(Continuation continuation) {
        return new ValidationRulesFetcher(creditAccountNumber, repository, continuation);
    }

    public final Object invoke(Continuation continuation) {
        return ((ValidationRulesFetcher)(this.create(continuation))).invokeSuspend(Unit.INSTANCE);
    }
}
