/*
 * Fetches teasers from a RetailApi obtained through an ApiProvider. The suspending call is wrapped
 * in a lambda and handed to RemoteResponseMapper.getResponse2, together with a function reference
 * to the same endpoint and the caller's continuation.
 */
package no.mivarex.minbank.repository.personetics;

import app.accounts2.RetailApi;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class PersoneticsTeaserApi implements TeaserService {
    public PersoneticsTeaserApi(ApiProvider api) {
        super();
        // A null api fails at construction, naming the parameter with a string looked up by id.
        Intrinsics.checkNotNullParameter(api, StringLookup.lookup(9001));
        this.api = api;
    }

    @Override
    public Object getTeasers(Continuation continuation) {
        final class GetTeasersSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            @Override
            public Object invoke(Object continuation) {
                return invokeSuspendWith((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label == 0) {
                    ResultKt.throwOnFailure(value);
                    // The RetailApi is fetched by class through getApiUncached on each run of the
                    // lambda.
                    Object apiUncached1 = PersoneticsTeaserApi.getApi(PersoneticsTeaserApi.this).getApiUncached(RetailApi.class);
                    // Set before the call so that a suspended getTeasers resumes into the label 1
                    // branch instead of calling again.
                    this.label = 1;
                    value = ((RetailApi) apiUncached1).getTeasers(this);
                    return value == coroutine_suspended ? coroutine_suspended : value;
                }
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.lookup(14788));
                }
                // Rethrows a failure delivered on resumption; otherwise returns the response.
                ResultKt.throwOnFailure(value);
                return value;
            }

            public final Continuation create(Continuation completion) {
                return new GetTeasersSuspend(completion);
            }

            public final Object invokeSuspendWith(Continuation value) {
                // Each call creates a fresh instance bound to the given completion and starts it
                // at label 0 with Unit.
                return ((GetTeasersSuspend) create(value)).invokeSuspend(Unit.INSTANCE);
            }

            GetTeasersSuspend(Continuation completion) {
                super(1, completion);
            }
        }

        return RemoteResponseMapper.INSTANCE.getResponse2(
                GetTeasersFunction.INSTANCE, new GetTeasersSuspend(null),
                continuation);
    }

    /**
     * Static bridge that lets the local lambda class read the private api field.
     */
    public static final ApiProvider getApi(PersoneticsTeaserApi PersoneticsTeaserApi) {
        return PersoneticsTeaserApi.api;
    }

    private final ApiProvider api;
}
