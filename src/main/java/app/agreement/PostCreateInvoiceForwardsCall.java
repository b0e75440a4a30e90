/*
 * Singleton reference to postCreateInvoiceForwards, which AgreementApiClient.createInvoiceForward
 * hands to the response mapper.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.InvoiceForwardRequest;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke casts the request to InvoiceForwardRequest and forwards it to postCreateInvoiceForwards. The
 * descriptor lists that same type, and the leading 3 counts all arguments.
 */
final class PostCreateInvoiceForwardsCall extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance with no per-call state.
     */
    public static final PostCreateInvoiceForwardsCall INSTANCE = new PostCreateInvoiceForwardsCall();

    PostCreateInvoiceForwardsCall() {
        // The signature contains the full InvoiceForwardRequest class path, which must match the
        // real type.
        super(3, PaymentsAgreementApi.class, StringLookup.a(14653), "postCreateInvoiceForwards(Lno/mivarex/minbank/models/aws/InvoiceForwardRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (InvoiceForwardRequest) request, (Continuation) continuation);
    }


    /**
     * Forwards the request as received.
     */
    public final Object callApi(PaymentsAgreementApi api, InvoiceForwardRequest request, Continuation continuation) {
        return api.postCreateInvoiceForwards(request, continuation);
    }
}
