/*
 * Singleton function reference to RetailApi.getVehicleLoan with arity 2: the RetailApi receiver
 * and the continuation. invoke casts both untyped arguments and calls the method on the given
 * receiver. It returns the result, or the suspension marker, unchanged.
 */
package vehicles;

import app.accounts2.RetailApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class VehicleLoanCall extends FunctionReferenceImpl implements Function2 {
    public static final VehicleLoanCall INSTANCE = new VehicleLoanCall();

    VehicleLoanCall() {
        super(2, RetailApi.class, StringLookup.get(2294), "getVehicleLoan(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return invokeGetVehicleLoan((RetailApi) api, (Continuation) continuation);
    }

    public final Object invokeGetVehicleLoan(RetailApi api, Continuation continuation) {
        return api.getVehicleLoan(continuation);
    }
}
