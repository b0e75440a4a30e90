/*
 * Fetches letter data from RetailApi. Each public method hands RemoteResponseMapper.getResponse2 a
 * function reference to the matching RetailApi method, plus a suspending request lambda that makes
 * the actual call. Each request looks up the API through the provider at run time and returns the
 * raw result unchanged. The label field in each request records whether it is on first entry or
 * has resumed after the suspended API call.
 */
package wellarel;

import api.ApiProvider;
import app.accounts2.RetailApi;
import app.remote.response.RemoteResponseMapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class WellaRelRemoteDataSource implements WellaRelDataSource {
    /**
     * A RetailApi instance is obtained from this provider inside each request run; it is not
     * stored in a field.
     */
    private final ApiProvider apiClient;

    public WellaRelRemoteDataSource(ApiProvider apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, StringLookup.get(12471));
        this.apiClient = apiClient;
    }

    @Override
    public Object getWellaRelLettersPdf(final String agreementId, Continuation continuation) {
        // The agreement id goes only into the request lambda; the reference describes the target
        // method.
        return RemoteResponseMapper.INSTANCE.getResponse2(LettersPdfReference.INSTANCE, new LettersPdfRequest(agreementId, null), continuation);
    }

    // Function reference to RetailApi.getWellaRelLettersPdf.
    static final class LettersPdfReference extends FunctionReferenceImpl implements Function3 {
        /**
         * A single shared instance, because the reference has no per-call state.
         */
        public static final LettersPdfReference INSTANCE = new LettersPdfReference();

        LettersPdfReference() {
            // Arity 3 counts the RetailApi receiver, the agreement id and the continuation,
            // matching the signature string.
            super(3, RetailApi.class, StringLookup.get(14966),
                    "getWellaRelLettersPdf(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((RetailApi) obj, (String) obj2, (Continuation) obj3);
        }

        public final Object invoke(RetailApi retailApi, String agreementId, Continuation continuation) {
            return retailApi.getWellaRelLettersPdf(agreementId, continuation);
        }
    }

    /**
     * Captures the agreement id. create makes a new instance for each run, so the label always
     * starts at 0.
     */
    final class LettersPdfRequest extends SuspendLambda implements Function1<Object, Object> {
        final String $agreementId;
        int label;

        LettersPdfRequest(String agreementId, Continuation continuation) {
            super(1, continuation);
            this.$agreementId = agreementId;
        }

        @Override
        public final Continuation create(Continuation continuation) {
            return new LettersPdfRequest(this.$agreementId, continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        public final Object invoke(Continuation continuation) {
            return ((LettersPdfRequest) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int step = this.label;
            if (step == 0) {
                ResultKt.throwOnFailure(obj);
                // The API is looked up through getApiUncached on every run, so nothing is kept
                // between requests.
                RetailApi retailApi = (RetailApi) WellaRelRemoteDataSource.this.apiClient.getApiUncached(RetailApi.class);
                this.label = 1;
                obj = retailApi.getWellaRelLettersPdf(this.$agreementId, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                // Only labels 0 and 1 are valid; any other value means the coroutine was resumed
                // in a state it never set.
                if (step != 1) {
                    throw new IllegalStateException(StringLookup.get(14958));
                }
                ResultKt.throwOnFailure(obj);
            }
            return obj;
        }
    }

    @Override
    public Object getWellaRelLetters(Continuation continuation) {
        // Same flow as the PDF call, but with no argument captured.
        return RemoteResponseMapper.INSTANCE.getResponse2(LettersReference.INSTANCE, new LettersRequest(null), continuation);
    }

    // Function reference to RetailApi.getWellaRelLetters.
    static final class LettersReference extends FunctionReferenceImpl implements Function2 {
        public static final LettersReference INSTANCE = new LettersReference();

        LettersReference() {
            // Arity 2 counts the RetailApi receiver and the continuation.
            super(2, RetailApi.class, StringLookup.get(14975),
                    "getWellaRelLetters(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invoke((RetailApi) obj, (Continuation) obj2);
        }

        public final Object invoke(RetailApi retailApi, Continuation continuation) {
            return retailApi.getWellaRelLetters(continuation);
        }
    }

    /**
     * Stateless apart from its label. create returns a fresh instance for each run.
     */
    final class LettersRequest extends SuspendLambda implements Function1<Object, Object> {
        int label;

        LettersRequest(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public final Continuation create(Continuation continuation) {
            return new LettersRequest(continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        public final Object invoke(Continuation continuation) {
            return ((LettersRequest) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int step = this.label;
            if (step == 0) {
                ResultKt.throwOnFailure(obj);
                // Like the PDF request, the API is fetched anew on each run before the suspending
                // call, and the label is set to 1 so the resume goes to the result branch.
                RetailApi retailApi = (RetailApi) WellaRelRemoteDataSource.this.apiClient.getApiUncached(RetailApi.class);
                this.label = 1;
                obj = retailApi.getWellaRelLetters(this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                if (step != 1) {
                    throw new IllegalStateException(StringLookup.get(14970));
                }
                ResultKt.throwOnFailure(obj);
            }
            return obj;
        }
    }
}
