/*
 * Implements SavingsApi by forwarding each operation to a SavingsApi instance that the stored
 * ApiProvider creates. Each public method defines a local suspend lambda; when that lambda runs,
 * it asks the locator for the service and makes the one matching call, using any captured
 * argument. The method then passes a template of that lambda with a null completion, a matching
 * function-reference singleton and the caller's continuation to RemoteResponseMapper.getResponse2,
 * and returns whatever that call gives back. The provider set in the constructor is the only
 * shared state, read through the static getServiceLocator accessor. Arguments are read only when a
 * lambda runs, so fetchSavingsOverviewV2 reads the customer program type then, not when the method
 * is called.
 */
package app.savings;

import api.ApiProvider;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse;
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request;

import app.remote.response.RemoteResponseMapper;


import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs each call on the savings service through the remote response mapper.
 * Every call is a suspend lambda whose label 0 starts the service call and
 * whose label 1 resumes with the result after suspension.
 */
public final class SavingsGatewayImpl implements SavingsApi {
    /**
     * Set once in the constructor and never reassigned. Every lambda reads it through
     * getServiceLocator to create a fresh SavingsApi on its first run.
     */
    private final ApiProvider serviceLocator;

    public SavingsGatewayImpl(ApiProvider serviceLocator) {
        // The locator is passed to Intrinsics.checkNotNullParameter together with a looked-up string before it is stored.
        // That happens once per gateway, not once per call.
        Intrinsics.checkNotNullParameter(serviceLocator, StringLookup.get(5558));
        this.serviceLocator = serviceLocator;
    }

    // Gives the suspend lambdas access to the service locator.
    public static final ApiProvider getServiceLocator(SavingsGatewayImpl gateway) {
        return gateway.serviceLocator;
    }

    /**
     * Only the request's customer program type reaches the service, and only once the lambda runs.
     * The function reference handed to the mapper alongside it is SavingsOverviewAltRef.
     */
    @Override
    public Object fetchSavingsOverviewV2(SavingsOverviewV2Request savingsOverviewV2Request, Continuation continuation) {
        // Local class that captures the request and this gateway. Its label starts at 0 by Java's
        // int default, so a new instance always takes the first-run branch.
        final class FetchSavingsOverviewV2Lambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            /**
             * Holds 0 until the service call is started and 1 after that. invokeSuspend throws
             * IllegalStateException for any other value.
             */
            int label;

            /**
             * The template is built with a null completion. The copy made by create carries the real
             * one.
             */
            FetchSavingsOverviewV2Lambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                // Bridge for the untyped Function1 call: a non-Continuation argument fails with
                // ClassCastException before any service is created.
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Fetched once per run so that the call's return value can be compared by identity
                // with the suspension marker.
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // Only 0 and 1 are ever stored in label, so any other value is treated as
                        // a broken state and stops the run. The message text is looked up by
                        // index.
                        throw new IllegalStateException(StringLookup.get(186));
                    }
                    // Label 1 is the resumed run. The result is what the service call produced,
                    // handed to ResultKt.throwOnFailure and then returned.
                    ResultKt.throwOnFailure(result);
                } else {
                    // Label 0 is the first run. The result here is Unit.INSTANCE from invoke, not data
                    // from the service.
                    ResultKt.throwOnFailure(result);
                    // A new service object is requested from the locator on every first run. The
                    // call goes to whatever SavingsApi the locator creates for SavingsApi.class.
                    app.accounts2.SavingsApi service = getServiceLocator(SavingsGatewayImpl.this).create(app.accounts2.SavingsApi.class);
                    // A null request fails here with NullPointerException. Otherwise only this one
                    // string is passed to the service, and no other request field is sent.
                    String value = savingsOverviewV2Request.getCustomerProgramType();
                    // The label must be set before the call. If the call suspends and later
                    // resumes invokeSuspend on this object, the label-1 branch returns the result instead of
                    // sending the request again.
                    this.label = 1;
                    result = service.getSavingsOverviewV2(value, this);
                    // Returning the marker unchanged lets the caller's coroutine wait. Resumption
                    // re-enters invokeSuspend with the real result.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                // Reached either with a value the call returned at label 0 without suspending, or
                // with the resumed value at label 1. Both leave through this same return.
                return result;
            }

            /**
             * Makes a new lambda for the given completion, with label 0 and the same captured
             * request and gateway. Runs started through invoke therefore never see a label left at
             * 1 by an earlier run.
             */
            public final Continuation create(Continuation completion) {
                return new FetchSavingsOverviewV2Lambda(completion);
            }

            /**
             * Every run starts from create's fresh copy with Unit.INSTANCE as the initial result.
             */
            public final Object invoke(Continuation continuation) {
                return ((FetchSavingsOverviewV2Lambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The mapper receives the function reference, a template lambda whose completion is null,
        // and the caller's continuation. Whatever it returns, including a suspension marker, goes
        // back to the caller unchanged.
        return RemoteResponseMapper.INSTANCE.getResponse2(SavingsOverviewAltRef.INSTANCE, new FetchSavingsOverviewV2Lambda(null), continuation);
    }

    /**
     * Takes no request, so its lambda captures only this gateway and forwards the call with no
     * data argument. SavingAccountFilterRef is the paired function reference.
     */
    @Override
    public Object getSavingAccountFilter(Continuation continuation) {
        final class GetSavingAccountFilterLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetSavingAccountFilterLambda(Continuation completion) {
                // Arity 1 matches Function1: the lambda's only invocation argument is the
                // completion continuation.
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(10));
                    }
                    // If the resumed result holds a failure, throwOnFailure rethrows its exception
                    // here, so the service's error leaves invokeSuspend instead of being returned.
                    ResultKt.throwOnFailure(result);
                } else {
                    // The first run receives Unit.INSTANCE, so this check passes; it only matters
                    // if a failed initial value is ever supplied.
                    ResultKt.throwOnFailure(result);
                    app.accounts2.SavingsApi service = getServiceLocator(SavingsGatewayImpl.this).create(app.accounts2.SavingsApi.class);
                    this.label = 1;
                    // Passing this as the continuation makes this lambda the point where execution
                    // resumes if the service suspends.
                    result = service.getSavingAccountFilter(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetSavingAccountFilterLambda(completion);
            }

            public final Object invoke(Continuation continuation) {
                // The fresh copy from create is started with Unit.INSTANCE. Its return value,
                // either a result or the suspension marker, goes back to the caller.
                return ((GetSavingAccountFilterLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.INSTANCE.getResponse2(SavingAccountFilterRef.INSTANCE, new GetSavingAccountFilterLambda(null), continuation);
    }

    /**
     * Same delegation as the other no-argument methods, paired with SavingAccountsRef. The lambda
     * only creates the service and calls getSavingAccounts on it.
     */
    @Override
    public Object getSavingAccounts(Continuation continuation) {
        final class GetSavingAccountsLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetSavingAccountsLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(127));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Example: two runs of getSavingAccounts make two create calls on the locator,
                    // because nothing caches the service between runs.
                    app.accounts2.SavingsApi service = getServiceLocator(SavingsGatewayImpl.this).create(app.accounts2.SavingsApi.class);
                    this.label = 1;
                    result = service.getSavingAccounts(this);
                    // A call that does not suspend falls through to the final return with label
                    // already set to 1. That stale label is harmless because each run starts from
                    // a new copy.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetSavingAccountsLambda(completion);
            }

            public final Object invoke(Continuation continuation) {
                return ((GetSavingAccountsLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.INSTANCE.getResponse2(SavingAccountsRef.INSTANCE, new GetSavingAccountsLambda(null), continuation);
    }

    /**
     * Calls getSavingAccountsV2 on a service created by the locator and pairs its lambda with
     * SavingAccountsV2Ref. The lambda captures nothing besides the gateway.
     */
    @Override
    public Object getSavingAccountsV2(Continuation continuation) {
        final class GetSavingAccountsV2Lambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetSavingAccountsV2Lambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(116));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.SavingsApi service = getServiceLocator(SavingsGatewayImpl.this).create(app.accounts2.SavingsApi.class);
                    this.label = 1;
                    result = service.getSavingAccountsV2(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetSavingAccountsV2Lambda(completion);
            }

            public final Object invoke(Continuation continuation) {
                return ((GetSavingAccountsV2Lambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.INSTANCE.getResponse2(SavingAccountsV2Ref.INSTANCE, new GetSavingAccountsV2Lambda(null), continuation);
    }

    /**
     * Calls getSavingFunds on a service created by the locator and pairs the lambda with
     * SavingFundsRef when handing both to the mapper.
     */
    @Override
    public Object getSavingFunds(Continuation continuation) {
        final class GetSavingFundsLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetSavingFundsLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(97));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.SavingsApi service = getServiceLocator(SavingsGatewayImpl.this).create(app.accounts2.SavingsApi.class);
                    this.label = 1;
                    result = service.getSavingFunds(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetSavingFundsLambda(completion);
            }

            public final Object invoke(Continuation continuation) {
                return ((GetSavingFundsLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.INSTANCE.getResponse2(SavingFundsRef.INSTANCE, new GetSavingFundsLambda(null), continuation);
    }

    /**
     * Calls getSavingsOverview on a service created by the locator and pairs the lambda with
     * SavingsOverviewRef when calling the mapper.
     */
    @Override
    public Object getSavingsOverview(Continuation continuation) {
        final class GetSavingsOverviewLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetSavingsOverviewLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(78));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.SavingsApi service = getServiceLocator(SavingsGatewayImpl.this).create(app.accounts2.SavingsApi.class);
                    this.label = 1;
                    result = service.getSavingsOverview(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetSavingsOverviewLambda(completion);
            }

            public final Object invoke(Continuation continuation) {
                return ((GetSavingsOverviewLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.INSTANCE.getResponse2(SavingsOverviewRef.INSTANCE, new GetSavingsOverviewLambda(null), continuation);
    }

    /**
     * Sends the caller's filter object to the service's postSavingAccountFilter when the lambda
     * runs, paired with PostSavingAccountFilterRef.
     */
    @Override
    public Object postSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse, Continuation continuation) {
        final class PostSavingAccountFilterLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostSavingAccountFilterLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(169));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.SavingsApi service = getServiceLocator(SavingsGatewayImpl.this).create(app.accounts2.SavingsApi.class);
                    // Only the reference is copied into a local, so the service receives the same
                    // object the caller passed, null included.
                    SavingAccountsFilterResponse response = savingAccountsFilterResponse;
                    this.label = 1;
                    result = service.postSavingAccountFilter(response, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PostSavingAccountFilterLambda(completion);
            }

            public final Object invoke(Continuation continuation) {
                return ((PostSavingAccountFilterLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PostSavingAccountFilterRef has arity 3, unlike the two-argument references paired with
        // the no-argument methods, because its target also takes the filter.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostSavingAccountFilterRef.INSTANCE, new PostSavingAccountFilterLambda(null), continuation);
    }

    /**
     * Mirrors postSavingAccountFilter but calls putSavingAccountFilter and pairs with
     * PutSavingAccountFilterRef. Both capture the filter argument and do not read it before the
     * run.
     */
    @Override
    public Object putSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse, Continuation continuation) {
        final class PutSavingAccountFilterLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PutSavingAccountFilterLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(164));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.SavingsApi service = getServiceLocator(SavingsGatewayImpl.this).create(app.accounts2.SavingsApi.class);
                    // The filter is read here at run time, not when putSavingAccountFilter was
                    // called, and the same object goes to the service unchanged.
                    SavingAccountsFilterResponse response = savingAccountsFilterResponse;
                    this.label = 1;
                    result = service.putSavingAccountFilter(response, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PutSavingAccountFilterLambda(completion);
            }

            public final Object invoke(Continuation continuation) {
                return ((PutSavingAccountFilterLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The mapper's result is returned directly, so a caller sees a suspension marker whenever
        // the mapper returns one.
        return RemoteResponseMapper.INSTANCE.getResponse2(PutSavingAccountFilterRef.INSTANCE, new PutSavingAccountFilterLambda(null), continuation);
    }
}
