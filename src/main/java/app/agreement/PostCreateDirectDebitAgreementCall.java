/*
 * Singleton reference to postCreateDirectDebitAgreement, which
 * AgreementApiClient.createAvtalegiroAgreement pairs with its task.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke casts the request to CreateAvtalegiroAgreementRequest before forwarding it. Any other type
 * throws ClassCastException. The leading 3 matches receiver, request and continuation.
 */
final class PostCreateDirectDebitAgreementCall extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless; the request object is carried by the task.
     */
    public static final PostCreateDirectDebitAgreementCall INSTANCE = new PostCreateDirectDebitAgreementCall();

    PostCreateDirectDebitAgreementCall() {
        // The signature names the CreateAvtalegiroAgreementRequest type. Renaming or moving that
        // class would require changing this text as well.
        super(3, PaymentsAgreementApi.class, StringLookup.a(14059), "postCreateDirectDebitAgreement(Lno/mivarex/minbank/models/aws/CreateAvtalegiroAgreementRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (CreateAvtalegiroAgreementRequest) request, (Continuation) continuation);
    }


    /**
     * Typed forwarding of the request by reference.
     */
    public final Object callApi(PaymentsAgreementApi api, CreateAvtalegiroAgreementRequest request, Continuation continuation) {
        return api.postCreateDirectDebitAgreement(request, continuation);
    }
}
