/*
 * Builds each savings Flow by handing RemoteResponseMapper.remoteFlow a suspending call into
 * SavingsApi and a mapper that turns the BaseResponse into a DTO. Each call is a SuspendLambda
 * whose label field drives a two-state resume: state 0 starts the API call, state 1 takes the
 * result delivered on resume. The two overview methods also pass a cache reader and a saver backed
 * by CacheService, plus a first argument computed from the cache and the caller's flag; the other
 * methods use remoteFlow$default with mask 19. The api and cacheService fields are set once in the
 * constructor and reached from the nested classes through the static getApi and getCacheService
 * accessors.
 */
package app.savings;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse;
import no.mivarex.minbank.models.aws.SavingsOverviewResponse;
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.SavingsOverviewCache;
import no.mivarex.minbank.models.dto.SavingsOverviewDto;
import no.mivarex.minbank.models.dto.SavingsOverviewDtoMapperKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.remote.response.RemoteResponseMapper;

/**
 * Each public method builds fresh lambdas and a new Flow per call, so no per-call state lives on
 * the repository; only the two final collaborators are shared.
 */
public final class SavingsRepository implements SavingsDataSource {

    /**
     * Remote endpoint used by all eight suspending calls, which reach it through getApi rather
     * than directly.
     */
    private final SavingsApi api;
    /**
     * Only the two overview methods use it: for their cache readers, their savers and the first
     * remoteFlow argument.
     */
    private final CacheService cacheService;

    /**
     * Both arguments are checked before either field is assigned, so a null collaborator fails
     * construction outright instead of failing later inside a Flow.
     */
    public SavingsRepository(SavingsApi api, CacheService cacheService) {
        Intrinsics.checkNotNullParameter(api, StringLookup.a(5545));
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        this.api = api;
        this.cacheService = cacheService;
    }

    /**
     * Returns a Flow that, when remoteFlow runs SavingAccountsCall, fetches accounts from the API
     * and maps each BaseResponse through SavingAccountsMapper to a SavingAccountsDto, or null when
     * the response has no data.
     */
    @Override
    public Flow fetchSavingAccounts(boolean v) {
        // Suspending lambda whose single argument is the Continuation; each run calls
        // getSavingAccounts once, resuming across a suspension via the label field.
        final class SavingAccountsCall extends SuspendLambda implements Function1<Object, Object> {

            /**
             * Resume point: 0 on a fresh instance, set to 1 just before the API call;
             * invokeSuspend treats any other value as an error and throws IllegalStateException.
             */
            int label;

            /**
             * The instance built with a null completion is only a template: invoke(Continuation)
             * calls create, which builds a fresh instance bound to the real continuation.
             */
            SavingAccountsCall(Continuation continuation) {
                super(1, continuation);
            }

            /**
             * Generic Function1 entry; the argument must be a Continuation or the cast throws
             * ClassCastException, then it delegates to the typed invoke below.
             */
            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object obj2;
                // Sentinel a suspending call returns when it has not completed yet; it is compared
                // by identity, not with equals.
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    // First entry receives Unit.INSTANCE from invoke, which is not a failed
                    // Result, so this only rethrows a failure passed in directly.
                    ResultKt.throwOnFailure(obj);
                    SavingsApi savingsApi = SavingsRepository.getApi(SavingsRepository.this);
                    // Setting label to 1 before the call matters: if getSavingAccounts suspends,
                    // the later resume enters the i == 1 branch and does not call the API a second
                    // time.
                    this.label = 1;
                    obj2 = savingsApi.getSavingAccounts(this);
                    // Suspended: hand the sentinel up the chain; the result arrives later as obj
                    // when invokeSuspend is re-entered.
                    if (obj2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    // On resume obj holds the call's outcome; a failure is rethrown here,
                    // otherwise obj is the value the API call produced.
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                } else {
                    throw new IllegalStateException(StringLookup.a(8495));
                }
                // Both paths meet here, returning either the immediate value when the call did not
                // suspend or the resumed value.
                return obj2;
            }

            /**
             * Each run gets a fresh instance, so label restarts at 0 and separate runs never share
             * a resume point.
             */
            public final Continuation create(Continuation continuation) {
                return new SavingAccountsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Starts the body with Unit.INSTANCE as the initial result, which passes the
                // throwOnFailure check in branch 0.
                return ((SavingAccountsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // mask 19 leaves the first, second and fifth argument at their defaults
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new SavingAccountsCall(null), SavingAccountsMapper.INSTANCE, null, 19, null);
    }

    /**
     * One of the two methods that use the cache: it passes remoteFlow a flag, a reader of the
     * overview cached for this request, the API call, SavingsOverviewV2Mapper and a saver that
     * stores each response under the request.
     */
    @Override
    public Flow fetchSavingsOverviewV2(SavingsOverviewV2Request savingsOverviewV2Request, boolean v) {
        // All three nested classes capture this request, so it is checked for null before any of
        // them is built.
        Intrinsics.checkNotNullParameter(savingsOverviewV2Request, "savingsOverviewV2Request");
        // Cache reader of arity zero: returns the overview stored for the captured request, or
        // null when the cache holds nothing for it.
        final class CachedSavingsOverviewV2 extends Lambda implements Function0 {

            CachedSavingsOverviewV2() {
                super(0);
            }

            @Override
            public final SavingsOverviewDto invoke() {
                // Looks up by the request object, the same key SaveSavingsOverviewV2 stores under.
                SavingsOverviewCache fetchSavingsOverview = SavingsRepository.getCacheService(SavingsRepository.this).getSavingsOverview(savingsOverviewV2Request);
                if (fetchSavingsOverview != null) {
                    return fetchSavingsOverview.getSavingsOverview();
                }
                return null;
            }
        }
        // Same two-state resume as SavingAccountsCall, but the API call takes the captured
        // request.
        final class SavingsOverviewV2Call extends SuspendLambda implements Function1<Object, Object> {

            int label;

            SavingsOverviewV2Call(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object obj2;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    SavingsApi savingsApi = SavingsRepository.getApi(SavingsRepository.this);
                    // The request is the enclosing method's parameter captured by this local
                    // class; it is read only on the first run.
                    SavingsOverviewV2Request request = savingsOverviewV2Request;
                    this.label = 1;
                    obj2 = savingsApi.fetchSavingsOverviewV2(request, this);
                    if (obj2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                } else {
                    throw new IllegalStateException(StringLookup.a(8530));
                }
                return obj2;
            }

            public final Continuation create(Continuation continuation) {
                return new SavingsOverviewV2Call(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SavingsOverviewV2Call) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Saver passed as the fifth remoteFlow argument: converts the response data to a
        // SavingsOverviewDto and stores it under the request.
        final class SaveSavingsOverviewV2 extends Lambda<Object> implements Function1<Object, Object> {

            SaveSavingsOverviewV2() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                // A null response skips the save and leaves the cache as it was.
                if (baseResponse != null) {
                    SavingsRepository savingsRepository = SavingsRepository.this;
                    SavingsOverviewV2Request request = savingsOverviewV2Request;
                    CacheService cacheService = SavingsRepository.getCacheService(savingsRepository);
                    Object data = baseResponse.getData();
                    // A response with null data throws NullPointerException here, before anything
                    // reaches the cache.
                    Intrinsics.checkNotNull(data);
                    // The data must be a SavingsOverviewResponse or the cast throws;
                    // toSavingsOverviewDto is the same conversion SavingsOverviewV2Mapper applies,
                    // so cached and mapped values share one type.
                    cacheService.saveSavingsOverviewV2(request, SavingsOverviewDtoMapperKt.toSavingsOverviewDto((SavingsOverviewResponse) data));
                }
            }

            /**
             * Generic entry: casts to BaseResponse, runs the save, and returns Unit because
             * Function1 must return a value.
             */
            @Override
            public final Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The flag is computed once, when this method is called, not when the Flow is collected.
        // Example: nothing cached for the request and v false give false; a cached entry or v true
        // gives true.
        return RemoteResponseMapper.instance.remoteFlow(cacheService.hasSavingsOverviewV2(savingsOverviewV2Request) || v, new CachedSavingsOverviewV2(), new SavingsOverviewV2Call(null), SavingsOverviewV2Mapper.INSTANCE, new SaveSavingsOverviewV2());
    }

    /**
     * Flow of the account filter: remoteFlow$default with the same mask 19 as fetchSavingAccounts,
     * so only the call and SavingAccountsFilterMapper are supplied; each response maps to a
     * SavingAccountsFilterDto or null.
     */
    @Override
    public Flow fetchSavingAccountFilter(boolean v) {
        // Two-state resume around getSavingAccountFilter, which takes no argument besides the
        // Continuation.
        final class SavingAccountFilterCall extends SuspendLambda implements Function1<Object, Object> {

            int label;

            SavingAccountFilterCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object obj2;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    SavingsApi savingsApi = SavingsRepository.getApi(SavingsRepository.this);
                    this.label = 1;
                    obj2 = savingsApi.getSavingAccountFilter(this);
                    if (obj2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                } else {
                    throw new IllegalStateException(StringLookup.a(8515));
                }
                return obj2;
            }

            public final Continuation create(Continuation continuation) {
                return new SavingAccountFilterCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SavingAccountFilterCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new SavingAccountFilterCall(null), SavingAccountsFilterMapper.INSTANCE, null, 19, null);
    }

    /**
     * Cache-aware like fetchSavingsOverviewV2, but not keyed by a request: the reader uses
     * getSavingsOverviewCache and the saver saveSavingsOverview.
     */
    @Override
    public Flow fetchSavingsOverview(boolean v) {
        // Returns the overview from the entry getSavingsOverviewCache yields, or null when it
        // yields none.
        final class CachedSavingsOverview extends Lambda implements Function0 {

            CachedSavingsOverview() {
                super(0);
            }

            @Override
            public final SavingsOverviewDto invoke() {
                SavingsOverviewCache savingsOverviewCache = SavingsRepository.getCacheService(SavingsRepository.this).getSavingsOverviewCache();
                if (savingsOverviewCache != null) {
                    return savingsOverviewCache.getSavingsOverview();
                }
                return null;
            }
        }
        // Two-state resume around getSavingsOverview, which takes no request, unlike the V2 call.
        final class SavingsOverviewCall extends SuspendLambda implements Function1<Object, Object> {

            int label;

            SavingsOverviewCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object obj2;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    SavingsApi savingsApi = SavingsRepository.getApi(SavingsRepository.this);
                    this.label = 1;
                    obj2 = savingsApi.getSavingsOverview(this);
                    if (obj2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                } else {
                    throw new IllegalStateException(StringLookup.a(8563));
                }
                return obj2;
            }

            public final Continuation create(Continuation continuation) {
                return new SavingsOverviewCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SavingsOverviewCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Saver passed as the fifth remoteFlow argument; stores the converted overview through
        // saveSavingsOverview with no request key.
        final class SaveSavingsOverview extends Lambda<Object> implements Function1<Object, Object> {

            SaveSavingsOverview() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                // Null response skips the save; a response with null data throws
                // NullPointerException at checkNotNull.
                if (baseResponse != null) {
                    CacheService savingsCacheService = SavingsRepository.getCacheService(SavingsRepository.this);
                    Object data = baseResponse.getData();
                    Intrinsics.checkNotNull(data);
                    // Casts the data to SavingsOverviewResponse and applies the conversion
                    // SavingsOverviewMapper uses, so the cached value has the mapped type.
                    savingsCacheService.saveSavingsOverview(SavingsOverviewDtoMapperKt.toSavingsOverviewDto((SavingsOverviewResponse) data));
                }
            }

            @Override
            public final Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The flag is hasSubscriptionProviders() || v, read once when the Flow is built; e.g. v
        // true gives true whatever the cache reports, and v false passes the cache's answer
        // through.
        return RemoteResponseMapper.instance.remoteFlow(cacheService.hasSubscriptionProviders() || v, new CachedSavingsOverview(), new SavingsOverviewCall(null), SavingsOverviewMapper.INSTANCE, new SaveSavingsOverview());
    }

    /**
     * Flow of saving funds with the mask 19 defaults; each response maps through SavingFundsMapper
     * to a SavingFundsDto or null.
     */
    @Override
    public Flow fetchSavingFunds(boolean v) {
        // Two-state resume around getSavingFunds, with no captured values besides the repository.
        final class SavingFundsCall extends SuspendLambda implements Function1<Object, Object> {

            int label;

            SavingFundsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object obj2;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    SavingsApi savingsApi = SavingsRepository.getApi(SavingsRepository.this);
                    this.label = 1;
                    obj2 = savingsApi.getSavingFunds(this);
                    if (obj2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                } else {
                    throw new IllegalStateException(StringLookup.a(8463));
                }
                return obj2;
            }

            public final Continuation create(Continuation continuation) {
                return new SavingFundsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SavingFundsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new SavingFundsCall(null), SavingFundsMapper.INSTANCE, null, 19, null);
    }

    /**
     * Flow of saving accounts from the V2 endpoint, built like fetchSavingAccounts with mask 19
     * defaults.
     */
    @Override
    public Flow fetchSavingAccountsV2(boolean v) {
        // Two-state resume around getSavingAccountsV2.
        final class SavingAccountsV2Call extends SuspendLambda implements Function1<Object, Object> {

            int label;

            SavingAccountsV2Call(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object obj2;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    SavingsApi savingsApi = SavingsRepository.getApi(SavingsRepository.this);
                    this.label = 1;
                    obj2 = savingsApi.getSavingAccountsV2(this);
                    if (obj2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                } else {
                    throw new IllegalStateException(StringLookup.a(8482));
                }
                return obj2;
            }

            public final Continuation create(Continuation continuation) {
                return new SavingAccountsV2Call(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SavingAccountsV2Call) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // SavingAccountsV2Mapper yields the same SavingAccountsDto type as fetchSavingAccounts, so
        // both versions feed one model.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new SavingAccountsV2Call(null), SavingAccountsV2Mapper.INSTANCE, null, 19, null);
    }

    /**
     * Sends the filter with postSavingAccountFilter; PostFilterPassthrough returns each
     * BaseResponse unchanged, so the Flow's mapped value is the raw response rather than a DTO.
     */
    @Override
    public Flow postSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse) {
        // A null body throws here, before the call lambda captures it.
        Intrinsics.checkNotNullParameter(savingAccountsFilterResponse, "accountList");
        // Two-state resume like the others; its call carries the captured filter body.
        final class PostSavingAccountFilterCall extends SuspendLambda implements Function1<Object, Object> {

            int label;

            PostSavingAccountFilterCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object obj2;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    SavingsApi savingsApi = SavingsRepository.getApi(SavingsRepository.this);
                    // The body is the enclosing parameter captured by this local class and sent
                    // unchanged on the first run.
                    SavingAccountsFilterResponse response = savingAccountsFilterResponse;
                    this.label = 1;
                    obj2 = savingsApi.postSavingAccountFilter(response, this);
                    if (obj2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                } else {
                    throw new IllegalStateException(StringLookup.a(8523));
                }
                return obj2;
            }

            public final Continuation create(Continuation continuation) {
                return new PostSavingAccountFilterCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PostSavingAccountFilterCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new PostSavingAccountFilterCall(null), PostFilterPassthrough.INSTANCE, null, 19, null);
    }

    /**
     * Mirror of postSavingAccountFilter that sends the same body with the put endpoint and keeps
     * responses raw through PutFilterPassthrough.
     */
    @Override
    public Flow putSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse) {
        // Same null check as the post method, before the body is captured.
        Intrinsics.checkNotNullParameter(savingAccountsFilterResponse, "accountList");
        final class PutSavingAccountFilterCall extends SuspendLambda implements Function1<Object, Object> {

            int label;

            PutSavingAccountFilterCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object obj2;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    SavingsApi savingsApi = SavingsRepository.getApi(SavingsRepository.this);
                    // Captured body, sent unchanged to putSavingAccountFilter on the first run.
                    SavingAccountsFilterResponse response = savingAccountsFilterResponse;
                    this.label = 1;
                    obj2 = savingsApi.putSavingAccountFilter(response, this);
                    if (obj2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                } else {
                    throw new IllegalStateException(StringLookup.a(8623));
                }
                return obj2;
            }

            public final Continuation create(Continuation continuation) {
                return new PutSavingAccountFilterCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PutSavingAccountFilterCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new PutSavingAccountFilterCall(null), PutFilterPassthrough.INSTANCE, null, 19, null);
    }

    /**
     * Static accessor through which the nested classes reach the private cacheService field.
     */
    public static final CacheService getCacheService(SavingsRepository savingsRepository) {
        return savingsRepository.cacheService;
    }

    /**
     * Static accessor through which every call lambda reaches the private api field.
     */
    public static final SavingsApi getApi(SavingsRepository savingsRepository) {
        return savingsRepository.api;
    }
}
