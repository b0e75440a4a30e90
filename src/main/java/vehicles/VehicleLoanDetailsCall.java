/*
 * Singleton function reference to RetailApi.getVehicleLoanDetails with arity 3: receiver, contract
 * number and continuation. The constructor stores the receiver class and the target's JVM
 * signature. invoke casts each untyped argument and forwards the call, so a non-String contract
 * argument fails with ClassCastException.
 */
package vehicles;

import app.accounts2.RetailApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class VehicleLoanDetailsCall extends FunctionReferenceImpl implements Function3 {
    public static final VehicleLoanDetailsCall INSTANCE = new VehicleLoanDetailsCall();

    VehicleLoanDetailsCall() {
        super(3, RetailApi.class, StringLookup.get(2280), "getVehicleLoanDetails(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invokeGetVehicleLoanDetails(RetailApi api, String contractNumber, Continuation continuation) {
        return api.getVehicleLoanDetails(contractNumber, continuation);
    }

    @Override
    public Object invoke(Object api, Object contractNumber, Object continuation) {
        return invokeGetVehicleLoanDetails((RetailApi) api, (String) contractNumber, (Continuation) continuation);
    }
}
