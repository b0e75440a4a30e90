/*
 * Implements the mortgage calculator contract by turning remote-source calls into flows built by
 * RemoteResponseMapper.remoteFlow. Each flow gets a suspending fetch lambda that calls the remote
 * source, plus a mapper that turns the response into a result. Eligibility also passes a cache
 * reader, a cache writer and a flag computed from the cache state and forceRefresh. The
 * eligibility and calculation flows are moved onto the injected IO dispatcher with flowOn; the
 * parameters flow is returned without flowOn.
 */
package app.mortgage;

import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateRequest;
import no.mivarex.minbank.models.aws.MortgageCalculatorEligibilityResponse;
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.MortgageCalculatorEligibilityCache;

import strings.StringLookup;

public final class MortgageCalculatorRepository implements MortgageCalculatorContract {
    private final MortgageCalculatorRemoteSource remoteSource;
    /**
     * Holds the cached eligibility flag: CachedEligibility reads it, EligibilityStore writes it,
     * and it is checked each time an eligibility flow is built.
     */
    private final CacheService cacheService;
    /**
     * Dispatcher that flowOn applies to the eligibility and calculation flows only.
     */
    private final CoroutineDispatcher dispatcherIo;

    public MortgageCalculatorRepository(MortgageCalculatorRemoteSource remoteSource, CacheService cacheService, CoroutineDispatcher dispatcherIo) {
        Intrinsics.checkNotNullParameter(remoteSource, StringLookup.get(1167));
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.remoteSource = remoteSource;
        this.cacheService = cacheService;
        this.dispatcherIo = dispatcherIo;
    }

    /**
     * Static accessors let the nested lambda classes reach the private fields.
     */
    public static final CacheService getCacheService(MortgageCalculatorRepository repository) {
        return repository.cacheService;
    }

    public static final MortgageCalculatorRemoteSource getRemoteSource(MortgageCalculatorRepository repository) {
        return repository.remoteSource;
    }

    @Override
    public Flow observeEligibility(boolean forceRefresh) {
        // Supplies the cached eligibility flag, or null when the cache service has no eligibility
        // entry.
        final class CachedEligibility extends Lambda implements Function0 {
            CachedEligibility() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                MortgageCalculatorEligibilityCache cache = MortgageCalculatorRepository.getCacheService(MortgageCalculatorRepository.this).getMortgageCalculatorEligibilityCache();
                return cache != null ? Boolean.valueOf(cache.isEligible()) : null;
            }
        }
        // Suspending fetch: label 0 calls the remote source with this object as its continuation,
        // and label 1 is the resume point that returns the response delivered later.
        final class EligibilityFetch extends SuspendLambda implements Function1<Object, Object> {
            int label;

            EligibilityFetch(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation)completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // Any label other than 0 or 1 is not a valid resume state.
                        throw new IllegalStateException(StringLookup.get(9577));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    MortgageCalculatorRemoteSource source = MortgageCalculatorRepository.getRemoteSource(MortgageCalculatorRepository.this);
                    this.label = 1;
                    // If the remote call suspends, the suspension marker is passed upward, and the
                    // coroutine machinery later re-enters at label 1 with the response.
                    result = source.getEligibility(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            /**
             * create and invoke build a fresh instance starting at label 0, so each invocation of
             * the lambda performs its own fetch.
             */
            public final Continuation create(Continuation completion) {
                return new EligibilityFetch(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((EligibilityFetch)create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Writes the eligible flag of a fetched response into the cache; a null response, or one
        // without data, leaves the cache unchanged.
        final class EligibilityStore extends Lambda implements Function1 {
            EligibilityStore() {
                super(1);
            }

            public final void store(BaseResponse response) {
                // A null response is tolerated here, unlike the mappers, which reject it.
                if (response != null) {
                    MortgageCalculatorEligibilityResponse data = (MortgageCalculatorEligibilityResponse)response.getData();
                    if (data != null) {
                        boolean eligible = data.isEligible();
                        MortgageCalculatorRepository.getCacheService(MortgageCalculatorRepository.this).saveMortgageCalculatorEligibility(eligible);
                    }
                }
            }

            @Override
            public Object invoke(Object response) {
                store((BaseResponse)response);
                return Unit.INSTANCE;
            }
        }
        // The first argument is true when no eligibility is cached or forceRefresh is set. For
        // example, a cached value with forceRefresh false gives false, while an empty cache gives
        // true whatever the flag. Then follow the cache reader, fetch, mapper and cache writer.
        return FlowKt.flowOn(RemoteResponseMapper.that.remoteFlow(!cacheService.hasMortgageCalculatorEligibility() || forceRefresh, new CachedEligibility(), new EligibilityFetch(null), EligibilityMapper.INSTANCE, new EligibilityStore()), dispatcherIo);
    }

    @Override
    public Flow observeParameters(MortgageCalculatorParameterRequest request) {
        // The request is captured by ParametersFetch and sent unchanged on every fetch.
        Intrinsics.checkNotNullParameter(request, "request");
        // Same state machine as the eligibility fetch, but it passes the captured parameter
        // request to the remote source.
        final class ParametersFetch extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ParametersFetch(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation)completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(11369));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    MortgageCalculatorRemoteSource source = MortgageCalculatorRepository.getRemoteSource(MortgageCalculatorRepository.this);
                    MortgageCalculatorParameterRequest parameterRequest = request;
                    this.label = 1;
                    result = source.getParameters(parameterRequest, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new ParametersFetch(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((ParametersFetch)create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Default-argument variant: the mask 19 = 1 + 2 + 16 marks the first, second and fifth
        // parameters as defaulted, so the false and null passed there are ignored. Only the fetch
        // lambda and ParametersMapper are supplied. Without flowOn, the flow runs in the
        // collector's context.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.that, false, null, new ParametersFetch(null), ParametersMapper.INSTANCE, null, 19, null);
    }

    @Override
    public Flow observeCalculation(MortgageCalculatorCalculateRequest request) {
        // The request is captured by CalculationFetch and forwarded unchanged.
        Intrinsics.checkNotNullParameter(request, "request");
        // Identical state machine, calling getCalculation with the captured request.
        final class CalculationFetch extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CalculationFetch(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation)completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(9572));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    MortgageCalculatorRemoteSource source = MortgageCalculatorRepository.getRemoteSource(MortgageCalculatorRepository.this);
                    MortgageCalculatorCalculateRequest calculateRequest = request;
                    this.label = 1;
                    result = source.getCalculation(calculateRequest, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new CalculationFetch(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((CalculationFetch)create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Same default mask as the parameters flow, but the result is moved to the IO dispatcher
        // with flowOn.
        return FlowKt.flowOn(RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.that, false, null, new CalculationFetch(null), CalculationResultMapper.INSTANCE, null, 19, null), dispatcherIo);
    }
}
