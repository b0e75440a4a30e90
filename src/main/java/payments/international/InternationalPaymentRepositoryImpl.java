/*
 * Wraps an InternationalPaymentApi into Flows. Each method gives RemoteResponseMapper.remoteFlow a
 * suspend lambda that calls the API and a mapper that turns the resulting BaseResponse into a DTO.
 * The lambdas follow the same two-state pattern as the API client's and reach the single injected
 * API through getRemote.
 */
package payments.international;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class InternationalPaymentRepositoryImpl implements InternationalPaymentRepository {
    private final InternationalPaymentApi api;

    public InternationalPaymentRepositoryImpl(InternationalPaymentApi api) {
        Intrinsics.checkNotNullParameter(api, StringLookup.lookup(3720));
        this.api = api;
    }

    /**
     * Static accessor through which the inner lambdas reach the private api field.
     */
    public static final InternationalPaymentApi getRemote(InternationalPaymentRepositoryImpl repository) {
        return repository.api;
    }

    @Override
    public Flow getDeclarationCodes() {
        // A new lambda is built on each call, while the stateless mapper singleton is shared.
        return RemoteResponseMapper.instance.remoteFlow(true, null, new DeclarationCodesLambda(null), DeclarationCodesMapper.INSTANCE, null);
    }

    @Override
    public Flow postPaymentInitiate(InternationalPaymentInitiateRequest internationalPaymentInitiateRequest) {
        // The request is checked eagerly, so a null request fails here when the flow is built
        // rather than later inside the lambda.
        Intrinsics.checkNotNullParameter(internationalPaymentInitiateRequest, "request");
        return RemoteResponseMapper.instance.remoteFlow(true, null, new PaymentInitiateLambda(internationalPaymentInitiateRequest, null), PaymentInitiateMapper.INSTANCE, null);
    }

    /**
     * Suspend lambda for one declaration-codes fetch; label is 0 before the API call and 1 once
     * the call has been issued.
     */
    private final class DeclarationCodesLambda extends SuspendLambda implements Function1<Object, Object> {
        int label;

        DeclarationCodesLambda(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    // Reaches the injected InternationalPaymentApi, such as
                    // InternationalPaymentApiClient, through getRemote.
                    InternationalPaymentApi remote = InternationalPaymentRepositoryImpl.getRemote(InternationalPaymentRepositoryImpl.this);
                    // Set before the call, so a resumption lands in case 1 and returns the value
                    // rather than calling the API twice.
                    this.label = 1;
                    $result = remote.getDeclarationCodes(this);
                    // If the API suspended, the marker is returned so this frame suspends too;
                    // otherwise the value is returned directly.
                    if ($result == obj) {
                        return obj;
                    }
                    break;
                case 1:
                    // On resumption a failure result is rethrown here, and a success value falls
                    // through and is returned.
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    // Reached only if the lambda is resumed in an unexpected state, such as after
                    // it has completed.
                    throw new IllegalStateException(StringLookup.lookup(763));
            }
            return $result;
        }

        /**
         * Makes a new instance bound to the given continuation, and invoke runs that copy, so no
         * label state is shared between runs.
         */
        public final Continuation<Unit> create(Continuation<?> continuation) {
            Continuation invokeSuspend = new DeclarationCodesLambda(continuation);
            return invokeSuspend;
        }

        public Object invoke(Continuation continuation) {
            return ((DeclarationCodesLambda) (Object) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    private final class PaymentInitiateLambda extends SuspendLambda implements Function1<Object, Object> {
        int label;
        /**
         * The request captured when postPaymentInitiate runs; create copies it into each instance
         * it makes.
         */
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
                    InternationalPaymentApi remote = InternationalPaymentRepositoryImpl.getRemote(InternationalPaymentRepositoryImpl.this);
                    InternationalPaymentInitiateRequest internationalPaymentInitiateRequest = this.internationalPaymentInitiateRequest;
                    this.label = 1;
                    // Sends the captured request; suspension and resumption are handled the same
                    // way as in the declaration-codes lambda.
                    $result = remote.postPaymentInitiate(internationalPaymentInitiateRequest, this);
                    if ($result == object) {
                        return object;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    throw new IllegalStateException(StringLookup.lookup(750));
            }
            return $result;
        }

        public final Continuation<Unit> create(Continuation<?> continuation) {
            Continuation invokeSuspend = new PaymentInitiateLambda(internationalPaymentInitiateRequest, continuation);
            return invokeSuspend;
        }

        public Object invoke(Continuation continuation) {
            return ((PaymentInitiateLambda) (Object) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
