/*
 * Fetches activation status from the remote InternationalPaymentApi obtained through the injected
 * ApiProvider. The work is wrapped in a one-step coroutine block. That block, together with
 * ActivationStatusCall and the caller's continuation, goes to RemoteResponseMapper.getResponse2,
 * whose return value is passed back unchanged.
 */
package activation;

import api.ApiProvider;

import app.accounts2.InternationalPaymentApi;
import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class RemoteActivationStatusSource implements ActivationStatusSource {
    private final ApiProvider apiProvider;

    public RemoteActivationStatusSource(ApiProvider apiProvider) {
        // A null provider throws at construction, so the block can use it without a check.
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.a(1309));
        this.apiProvider = apiProvider;
    }

    @Override
    public Object getActivationStatus(Continuation continuation) {
        final class StatusBlock extends SuspendLambda implements Function1<Object, Object> {
            int label;

            StatusBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            public final Continuation create(Continuation continuation) {
                return new StatusBlock(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((StatusBlock) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object object;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        // The api is requested from the provider inside the block, so each run
                        // looks it up again rather than holding one from construction.
                        InternationalPaymentApi api = (InternationalPaymentApi) RemoteActivationStatusSource.getClient(RemoteActivationStatusSource.this).getApiUncached(InternationalPaymentApi.class);
                        // Set before the call so that a suspended call resumes in case 1 and does
                        // not call the api a second time.
                        this.label = 1;
                        object = api.getActivationStatus(this);
                        return object == coroutineSuspended ? coroutineSuspended : object;
                    case 1:
                        // Rethrows a failure delivered on resumption; otherwise the argument is
                        // the api's result.
                        ResultKt.throwOnFailure(obj);
                        object = obj;
                        return object;
                }
                // Any label other than 0 or 1 means the block was resumed in an invalid state.
                throw new IllegalStateException(StringLookup.a(8422));
            }
        }

        return RemoteResponseMapper.instance.getResponse2(ActivationStatusCall.instance, new StatusBlock(null), continuation);
    }

    /**
     * Static accessor that lets the local block class read the private provider.
     */
    public static final ApiProvider getClient(RemoteActivationStatusSource source) {
        return source.apiProvider;
    }
}
