/*
 * Function object that stands for InsuranceApi.getInsuranceDetails, taking the API as receiver, a
 * details request and a continuation. RemoteInsuranceSourceImpl.fetchInsuranceDetails passes its
 * single instance to RemoteDataLoader.call.
 */
package insurance;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.InsuranceDetailsRequest;

import app.accounts2.InsuranceApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class DetailsCall extends FunctionReferenceImpl implements Function3 {
    public static final DetailsCall INSTANCE = new DetailsCall();

    DetailsCall() {
        // Arity 3 is the receiver plus the request plus the continuation, matching the descriptor
        // string of the referenced method.
        super(3, InsuranceApi.class, StringLookup.a(8664),
                "getInsuranceDetails(Lno/mivarex/minbank/models/aws/InsuranceDetailsRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object receiver, Object argument, Object continuation) {
        // The untyped entry point casts each argument. A wrong argument type fails here with
        // ClassCastException before the API is reached.
        return invoke((InsuranceApi) receiver, (InsuranceDetailsRequest) argument, (Continuation) continuation);
    }

    public final Object invoke(InsuranceApi api, InsuranceDetailsRequest request, Continuation continuation) {
        return api.getInsuranceDetails(request, continuation);
    }
}
