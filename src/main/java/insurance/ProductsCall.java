/*
 * Function object that stands for InsuranceApi.getInsuranceProducts, with the API as receiver.
 * RemoteInsuranceSourceImpl.fetchInsuranceProducts passes its single instance to
 * RemoteDataLoader.call.
 */
package insurance;

import kotlin.coroutines.Continuation;

import app.accounts2.InsuranceApi;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class ProductsCall extends FunctionReferenceImpl implements Function2 {
    public static final ProductsCall INSTANCE = new ProductsCall();

    ProductsCall() {
        // Arity 2, because the referenced method takes no request: only the receiver and the
        // continuation.
        super(2, InsuranceApi.class, StringLookup.a(8693), "getInsuranceProducts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return invoke((InsuranceApi) receiver, (Continuation) continuation);
    }

    public final Object invoke(InsuranceApi api, Continuation continuation) {
        // Returns the API result or the suspension marker unchanged.
        return api.getInsuranceProducts(continuation);
    }
}
