/*
 * Function object that stands for InsuranceApi.getInsuranceCatalogue, called with the API as
 * receiver, a page string and a continuation. RemoteInsuranceSourceImpl.fetchInsuranceCatalogue
 * passes its single instance to RemoteDataLoader.call.
 */
package insurance;

import kotlin.coroutines.Continuation;

import app.accounts2.InsuranceApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class CatalogueCall extends FunctionReferenceImpl implements Function3 {
    public static final CatalogueCall INSTANCE = new CatalogueCall();

    CatalogueCall() {
        // Arity 3 counts the receiver, the page and the continuation. The descriptor string names
        // the JVM signature of the referenced method.
        super(3, InsuranceApi.class, StringLookup.a(6622),
                "getInsuranceCatalogue(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object receiver, Object argument, Object continuation) {
        return invoke((InsuranceApi) receiver, (String) argument, (Continuation) continuation);
    }

    /**
     * Returns exactly what the API method returns, which can be the coroutine suspension marker
     * instead of a response.
     */
    public final Object invoke(InsuranceApi api, String page, Continuation continuation) {
        return api.getInsuranceCatalogue(page, continuation);
    }
}
