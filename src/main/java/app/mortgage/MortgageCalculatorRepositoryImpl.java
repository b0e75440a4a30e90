/*
 * Remote source that performs each mortgage calculator request through
 * RemoteResponseMapper.getResponse2. Each method passes a function reference naming a
 * MortgageCalculatorApi method, and a suspending lambda that gets an API instance from the
 * ApiProvider and calls that method, capturing the request where one exists. The caller's
 * continuation goes last, so each method suspends until getResponse2 returns.
 */
package app.mortgage;

import api.ApiProvider;

import app.accounts2.MortgageCalculatorApi;
import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateRequest;
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest;

import strings.StringLookup;

public final class MortgageCalculatorRepositoryImpl implements MortgageCalculatorRemoteSource {
    /**
     * Source of MortgageCalculatorApi instances; create is called inside each lambda run, so every
     * fetch asks the provider again.
     */
    private final ApiProvider apiProvider;

    public MortgageCalculatorRepositoryImpl(ApiProvider apiProvider) {
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.get(1177));
        this.apiProvider = apiProvider;
    }

    /**
     * Continuation-passing form: the returned object is either the result or the coroutine
     * suspension marker, in which case the continuation is resumed later.
     */
    @Override
    public Object getEligibility(Continuation continuation) {
        // Suspending call: label 0 creates the API and starts the request with this object as its
        // continuation, and label 1 is where it resumes with the response.
        final class EligibilityCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            EligibilityCall(Continuation completion) {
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
                        throw new IllegalStateException(StringLookup.get(3354));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // The API instance is created on each run of the lambda, not once per
                    // repository.
                    MortgageCalculatorApi api = MortgageCalculatorRepositoryImpl.getApi(MortgageCalculatorRepositoryImpl.this).create(MortgageCalculatorApi.class);
                    this.label = 1;
                    result = api.getMortgageCalculatorEligibility(this);
                    // A suspension marker is passed straight up so the caller suspends too; the
                    // response then arrives through invokeSuspend at label 1.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            /**
             * create and invoke give each invocation a fresh state machine starting at label 0.
             */
            public final Continuation create(Continuation completion) {
                return new EligibilityCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((EligibilityCall)create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Both arguments target getMortgageCalculatorEligibility: the reference names it, and the
        // lambda actually calls it.
        return RemoteResponseMapper.that.getResponse2(EligibilityFunctionRef.INSTANCE, new EligibilityCall(null), continuation);
    }

    @Override
    public Object getCalculation(MortgageCalculatorCalculateRequest request, Continuation continuation) {
        // Same structure as the eligibility call, but the captured calculate request is forwarded
        // to getCalculation.
        final class CalculationCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CalculationCall(Continuation completion) {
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
                        throw new IllegalStateException(StringLookup.get(3335));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Same per-run API creation as in the eligibility call.
                    MortgageCalculatorApi api = MortgageCalculatorRepositoryImpl.getApi(MortgageCalculatorRepositoryImpl.this).create(MortgageCalculatorApi.class);
                    // Captured from the method parameter and passed on unchanged, with no
                    // validation here.
                    MortgageCalculatorCalculateRequest calculateRequest = request;
                    this.label = 1;
                    result = api.getCalculation(calculateRequest, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new CalculationCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((CalculationCall)create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Pairs CalculationFunctionRef with CalculationCall; both target getCalculation.
        return RemoteResponseMapper.that.getResponse2(CalculationFunctionRef.INSTANCE, new CalculationCall(null), continuation);
    }

    @Override
    public Object getParameters(MortgageCalculatorParameterRequest request, Continuation continuation) {
        // Same structure again, for getParameters with the captured parameter request.
        final class ParametersCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ParametersCall(Continuation completion) {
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
                        throw new IllegalStateException(StringLookup.get(3366));
                    }
                    // Rethrows a failure delivered on resume, so the exception reaches the caller
                    // of this lambda.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    MortgageCalculatorApi api = MortgageCalculatorRepositoryImpl.getApi(MortgageCalculatorRepositoryImpl.this).create(MortgageCalculatorApi.class);
                    MortgageCalculatorParameterRequest parameterRequest = request;
                    this.label = 1;
                    result = api.getParameters(parameterRequest, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new ParametersCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((ParametersCall)create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Pairs ParametersFunctionRef with ParametersCall; both target getParameters.
        return RemoteResponseMapper.that.getResponse2(ParametersFunctionRef.INSTANCE, new ParametersCall(null), continuation);
    }

    /**
     * Static accessor that lets the nested call lambdas reach the private provider.
     */
    public static final ApiProvider getApi(MortgageCalculatorRepositoryImpl repository) {
        return repository.apiProvider;
    }
}
