/*
 * Implements RalriNexApi against the AccountsApi obtained from ApiProvider. Each method wraps the
 * matching AccountsApi call in a SuspendLambda. It passes that lambda, the function reference for
 * the same method and the caller's continuation to RemoteResponseMapper.getResponse2, and returns
 * what that call yields. The AccountsApi is fetched with getApiUncached inside the lambda body, so
 * it is looked up each time a body starts rather than once per service. The provider is the only
 * state the service holds.
 */
package balance.prediction;

import app.accounts2.AccountsApi;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.aws.HeroConfigRequest;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class RemoteRalriNexService implements RalriNexApi {
    private final ApiProvider client;

    public RemoteRalriNexService(ApiProvider apiProvider) {
        // A null provider fails here. The looked-up string is only the parameter name reported.
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.get(5384));
        this.client = apiProvider;
    }

    @Override // balance.prediction.RalriNexApi
    public Object postRalriNex(final HeroConfigRequest heroConfigRequest, Continuation continuation) {
        // Captures the request. create and invoke give each run its own instance, with the label
        // starting at 0.
        final class PostRalriNexCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PostRalriNexCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i10 = this.label;
                if (i10 == 0) {
                    ResultKt.throwOnFailure(obj);
                    // The API is looked up when the body first runs, not when postRalriNex is
                    // called.
                    AccountsApi accountsApi = (AccountsApi) RemoteRalriNexService.access$getClient$p(RemoteRalriNexService.this).getApiUncached(AccountsApi.class);
                    // The label moves to 1 before the call, so a resumption returns the call's
                    // result instead of calling again.
                    this.label = 1;
                    obj = accountsApi.postRalriNex(heroConfigRequest, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    // Any label but 0 or 1 is a state the body never sets, so it fails.
                    if (i10 != 1) {
                        throw new IllegalStateException(StringLookup.get(12686));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation completion) {
                return new PostRalriNexCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostRalriNexCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // By the Kotlin suspend convention, the value may be the suspension marker, with the real
        // result arriving through the continuation.
        return RemoteResponseMapper.instance.getResponse2(PostRalriNexRef.postFunction, new PostRalriNexCall(null), continuation);
    }

    @Override // balance.prediction.RalriNexApi
    public Object getRalriNex(final boolean forceRefresh, Continuation continuation) {
        final class GetRalriNexCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetRalriNexCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i10 = this.label;
                if (i10 == 0) {
                    ResultKt.throwOnFailure(obj);
                    AccountsApi accountsApi = (AccountsApi) RemoteRalriNexService.access$getClient$p(RemoteRalriNexService.this).getApiUncached(AccountsApi.class);
                    this.label = 1;
                    // forceRefresh is captured from the method argument and forwarded unchanged.
                    obj = accountsApi.getRalriNex(forceRefresh, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i10 != 1) {
                        throw new IllegalStateException(StringLookup.get(12726));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation completion) {
                return new GetRalriNexCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetRalriNexCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Uses GetRalriNexRef, whose descriptor carries the boolean flag.
        return RemoteResponseMapper.instance.getResponse2(GetRalriNexRef.getFunction, new GetRalriNexCall(null), continuation);
    }

    @Override // balance.prediction.RalriNexApi
    public Object deleteRalriNex(Continuation continuation) {
        final class DeleteRalriNexCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteRalriNexCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i10 = this.label;
                if (i10 == 0) {
                    ResultKt.throwOnFailure(obj);
                    AccountsApi accountsApi = (AccountsApi) RemoteRalriNexService.access$getClient$p(RemoteRalriNexService.this).getApiUncached(AccountsApi.class);
                    this.label = 1;
                    // Delete takes nothing but the continuation, so this call class captures no
                    // request data.
                    obj = accountsApi.deleteRalriNex(this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i10 != 1) {
                        throw new IllegalStateException(StringLookup.get(12705));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation completion) {
                return new DeleteRalriNexCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteRalriNexCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Same pattern as the post and get methods, paired with DeleteRalriNexRef.
        return RemoteResponseMapper.instance.getResponse2(DeleteRalriNexRef.deleteFunction, new DeleteRalriNexCall(null), continuation);
    }

    /**
     * A static accessor through which the local call classes reach the private provider.
     */
    public static final ApiProvider access$getClient$p(RemoteRalriNexService remoteRalriNexService) {
        return remoteRalriNexService.client;
    }
}
