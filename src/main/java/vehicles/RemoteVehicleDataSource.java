/*
 * Implements the three remote vehicle loads on top of the RetailApi obtained from the injected
 * ApiProvider. Each method builds a local suspend lambda that makes one RetailApi call. It passes
 * that lambda to RemoteResponseMapper.instance.getResponse2, together with the matching
 * function-reference singleton and the caller's continuation. It returns whatever getResponse2
 * returns, which may be the coroutine-suspended marker. The ApiProvider is the only state, and all
 * three lambdas share it through getApi.
 */
package vehicles;

import kotlin.ResultKt;
import kotlin.Unit;

import api.ApiProvider;

import app.accounts2.RetailApi;

import app.remote.response.RemoteResponseMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class RemoteVehicleDataSource implements RemoteVehicleApi {
    private final ApiProvider api;

    public RemoteVehicleDataSource(ApiProvider api) {
        // The provider must be non-null; a null argument throws here, not later when a lambda
        // first runs.
        Intrinsics.checkNotNullParameter(api, StringLookup.get(12595));
        this.api = api;
    }

    // Accessor used by the local suspend lambdas
    public static final ApiProvider getApi(RemoteVehicleDataSource dataSource) {
        return dataSource.api;
    }

    @Override
    public Object loadVehicleInfo(String registrationNumber, String ownerNumber, Continuation continuation) {
        // Coroutine body for the vehicle-info request, capturing both method arguments and the
        // enclosing instance; label is 0 before the call and 1 once the call has been started.
        final class VehicleInfoRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            VehicleInfoRequest(Continuation continuation1) {
                super(1, continuation1);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    // The API is fetched inside the body, so each run asks the provider again
                    // instead of keeping a RetailApi between calls.
                    RetailApi retailApi = (RetailApi) RemoteVehicleDataSource.getApi(RemoteVehicleDataSource.this).getApiUncached(RetailApi.class);
                    String registration = registrationNumber;
                    String owner = ownerNumber;
                    // The label is set before the call so that, if the call suspends, the resumed
                    // run re-enters invokeSuspend through the label-1 branch with the call's
                    // result.
                    this.label = 1;
                    obj = retailApi.getVehicleInfo(registration, owner, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    // Only labels 0 and 1 are ever set, so any other value is an illegal state.
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(2301));
                    }
                    // Resumed path: a failed Result from the suspended call is rethrown; otherwise
                    // obj is the call's value and is returned below.
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Object invoke(Continuation continuation2) {
                // Each invoke runs a fresh copy made by create, so the same lambda instance can be
                // invoked repeatedly without sharing label state.
                return ((VehicleInfoRequest) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            public final Continuation create(Continuation continuation2) {
                return new VehicleInfoRequest(continuation2);
            }
        }
        // The lambda is built with a null completion, and invoke(Continuation) copies it with a
        // real continuation through create; getResponse2 also receives the VehicleInfoCall
        // reference and the caller's continuation.
        return RemoteResponseMapper.instance.getResponse2(VehicleInfoCall.INSTANCE, new VehicleInfoRequest(null), continuation);
    }

    @Override
    public Object loadVehicleLoans(Continuation continuation) {
        // Same shape as the info request, but the RetailApi call takes only the continuation.
        final class VehicleLoansRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            VehicleLoansRequest(Continuation continuation1) {
                super(1, continuation1);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    RetailApi retailApi = (RetailApi) RemoteVehicleDataSource.getApi(RemoteVehicleDataSource.this).getApiUncached(RetailApi.class);
                    this.label = 1;
                    obj = retailApi.getVehicleLoan(this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(2288));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Object invoke(Continuation continuation2) {
                return ((VehicleLoansRequest) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            public final Continuation create(Continuation continuation2) {
                return new VehicleLoansRequest(continuation2);
            }
        }
        // Passes VehicleLoanCall, the arity-2 reference matching getVehicleLoan, alongside the
        // request lambda.
        return RemoteResponseMapper.instance.getResponse2(VehicleLoanCall.INSTANCE, new VehicleLoansRequest(null), continuation);
    }

    @Override
    public Object loadVehicleLoanDetails(String contractNumber, Continuation continuation) {
        final class VehicleLoanDetailsRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            VehicleLoanDetailsRequest(Continuation continuation1) {
                super(1, continuation1);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    RetailApi retailApi = (RetailApi) RemoteVehicleDataSource.getApi(RemoteVehicleDataSource.this).getApiUncached(RetailApi.class);
                    // contractNumber is read from the enclosing method when the body runs and is
                    // not checked for null here.
                    String contract = contractNumber;
                    this.label = 1;
                    obj = retailApi.getVehicleLoanDetails(contract, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(2323));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Object invoke(Continuation continuation2) {
                return ((VehicleLoanDetailsRequest) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            public final Continuation create(Continuation continuation2) {
                return new VehicleLoanDetailsRequest(continuation2);
            }
        }
        // VehicleLoanDetailsCall is the arity-3 reference matching getVehicleLoanDetails(contract,
        // continuation).
        return RemoteResponseMapper.instance.getResponse2(VehicleLoanDetailsCall.INSTANCE, new VehicleLoanDetailsRequest(null), continuation);
    }
}
