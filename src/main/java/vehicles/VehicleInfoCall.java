/*
 * Singleton function reference to RetailApi.getVehicleInfo with arity 4: the RetailApi receiver,
 * two String arguments and the continuation. The constructor records the receiver class and the
 * target method's JVM signature. invoke casts its untyped arguments and delegates, so an argument
 * of the wrong type fails with ClassCastException.
 */
package vehicles;

import app.accounts2.RetailApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class VehicleInfoCall extends FunctionReferenceImpl implements Function4 {
    public static final VehicleInfoCall INSTANCE = new VehicleInfoCall();

    VehicleInfoCall() {
        super(4, RetailApi.class, StringLookup.get(2355), "getVehicleInfo(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invokeGetVehicleInfo(RetailApi api, String registrationNumber, String mileage, Continuation continuation) {
        return api.getVehicleInfo(registrationNumber, mileage, continuation);
    }

    @Override
    public Object invoke(Object api, Object registrationNumber, Object mileage, Object continuation) {
        return invokeGetVehicleInfo((RetailApi) api, (String) registrationNumber, (String) mileage, (Continuation) continuation);
    }
}
