/*
 * Function object that stands for InsuranceApi.getInsuranceDocumentUrl, called with the API, a
 * document request and a continuation. RemoteInsuranceSourceImpl.fetchInsuranceDocumentUrl passes
 * its single instance to RemoteDataLoader.call.
 */
package insurance;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.InsuranceDocumentRequest;

import app.accounts2.InsuranceApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class DocumentUrlCall extends FunctionReferenceImpl implements Function3 {
    public static final DocumentUrlCall INSTANCE = new DocumentUrlCall();

    DocumentUrlCall() {
        // Arity 3 covers the receiver, the request and the continuation.
        super(3, InsuranceApi.class, StringLookup.a(8675),
                "getInsuranceDocumentUrl(Lno/mivarex/minbank/models/aws/InsuranceDocumentRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object receiver, Object argument, Object continuation) {
        return invoke((InsuranceApi) receiver, (InsuranceDocumentRequest) argument, (Continuation) continuation);
    }

    /**
     * No conversion happens here. The API result, or the suspension marker, is returned unchanged.
     */
    public final Object invoke(InsuranceApi api, InsuranceDocumentRequest request, Continuation continuation) {
        return api.getInsuranceDocumentUrl(request, continuation);
    }
}
