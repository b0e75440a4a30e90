/*
 * Implements the local InternationalPaymentApi by calling the app.accounts2 service of the same
 * name. Each public method hands RemoteResponseMapper.getResponse2 a function reference to the
 * service method and a suspend lambda. On its first step the lambda fetches the service from the
 * ApiProvider with getApiUncached and calls it. The two inner lambdas share only the enclosing
 * client's ApiProvider, which they reach through getClient.
 */
package payments.international;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest;

import app.remote.response.RemoteResponseMapper;


import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class InternationalPaymentApiClient implements InternationalPaymentApi {
    private final ApiProvider apiProvider;

    public InternationalPaymentApiClient(ApiProvider apiProvider) {
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.lookup(3684));
        this.apiProvider = apiProvider;
    }

    /**
     * Static accessor the inner lambdas use to reach the private provider.
     */
    public static final ApiProvider getClient(InternationalPaymentApiClient client) {
        return client.apiProvider;
    }

    @Override
    public Object getDeclarationCodes(Continuation continuation) {
        // The lambda starts with a null completion. Its invoke builds a fresh copy bound to the
        // continuation it receives and runs that copy.
        return RemoteResponseMapper.instance.getResponse2(
                DeclarationCodesRef.INSTANCE, new DeclarationCodesLambda(null), continuation);
    }

    @Override
    public Object postPaymentInitiate(
            InternationalPaymentInitiateRequest internationalPaymentInitiateRequest,
            Continuation continuation) {
        return RemoteResponseMapper.instance.getResponse2(
                PaymentInitiateRef.INSTANCE,
                new PaymentInitiateLambda(internationalPaymentInitiateRequest, null),
                continuation);
    }

    /**
     * Coroutine state machine for one declaration-codes call; label records whether the service
     * call has been issued.
     */
    private final class DeclarationCodesLambda extends SuspendLambda implements Function1<Object, Object> {
        int label;

        DeclarationCodesLambda(Continuation continuation) {
            super(1, continuation);
        }

        /**
         * Bridge for the untyped Function1 call; a non-Continuation argument throws
         * ClassCastException.
         */
        @Override
        public Object invoke(Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    // Rethrows if the coroutine was started with a failure result.
                    ResultKt.throwOnFailure($result);
                    // The service is looked up anew on every run rather than kept on the lambda.
                    app.accounts2.InternationalPaymentApi internationalPaymentService = (app.accounts2.InternationalPaymentApi) InternationalPaymentApiClient.getClient(InternationalPaymentApiClient.this).getApiUncached(app.accounts2.InternationalPaymentApi.class);
                    // label is set before the call, so that if the service suspends and later
                    // resumes this object, invokeSuspend enters case 1 and returns the resumed
                    // value instead of calling again.
                    this.label = 1;
                    $result = internationalPaymentService.getDeclarationCodes(this);
                    // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends as well.
                    if ($result == object) {
                        return object;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    // Any label other than 0 or 1 means the machine was resumed after it had
                    // finished.
                    throw new IllegalStateException(StringLookup.lookup(9372));
            }
            return $result;
        }

        public final Continuation<Unit> create(Continuation<?> continuation) {
            Continuation invokeSuspend = new DeclarationCodesLambda(continuation);
            return invokeSuspend;
        }

        /**
         * Each invoke runs a new instance, so label never carries over between calls.
         */
        public Object invoke(Continuation continuation) {
            return ((DeclarationCodesLambda) (Object) this.create(continuation))
                    .invokeSuspend(Unit.INSTANCE);
        }
    }

    private final class PaymentInitiateLambda extends SuspendLambda implements Function1<Object, Object> {
        int label;
        private final InternationalPaymentInitiateRequest internationalPaymentInitiateRequest;

        PaymentInitiateLambda(final InternationalPaymentInitiateRequest internationalPaymentInitiateRequest, Continuation continuation) {
            super(1, continuation);
            this.internationalPaymentInitiateRequest = internationalPaymentInitiateRequest;
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    app.accounts2.InternationalPaymentApi internationalPaymentService = (app.accounts2.InternationalPaymentApi) InternationalPaymentApiClient.getClient(InternationalPaymentApiClient.this).getApiUncached(app.accounts2.InternationalPaymentApi.class);
                    // The request captured at construction is read here; create copies it into
                    // each fresh instance.
                    InternationalPaymentInitiateRequest internationalPaymentInitiateRequest = this.internationalPaymentInitiateRequest;
                    this.label = 1;
                    $result = internationalPaymentService.postPaymentInitiate(internationalPaymentInitiateRequest, this);
                    if ($result == object) {
                        return object;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    throw new IllegalStateException(StringLookup.lookup(9357));
            }
            return $result;
        }

        public final Continuation<Unit> create(Continuation<?> continuation) {
            Continuation invokeSuspend = new PaymentInitiateLambda(internationalPaymentInitiateRequest, continuation);
            return invokeSuspend;
        }

        public Object invoke(Continuation continuation) {
            return ((PaymentInitiateLambda) (Object) this.create(continuation))
                    .invokeSuspend(Unit.INSTANCE);
        }
    }
}
