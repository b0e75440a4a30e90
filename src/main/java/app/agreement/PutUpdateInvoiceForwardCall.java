/*
 * Singleton reference to putUpdateInvoiceForward, which AgreementApiClient.putUpdateInvoiceForward
 * passes to the response mapper beside its task.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke passes agreementId, then the update request, to putUpdateInvoiceForward, following the
 * descriptor's order. The leading 4 includes receiver and continuation, and wrong types throw
 * ClassCastException.
 */
final class PutUpdateInvoiceForwardCall extends FunctionReferenceImpl implements Function4 {
    /**
     * Stateless; agreementId and the update request live in the task.
     */
    public static final PutUpdateInvoiceForwardCall INSTANCE = new PutUpdateInvoiceForwardCall();

    PutUpdateInvoiceForwardCall() {
        // The signature lists a String, then InvoiceForwardUpdateRequest by its full path;
        // renaming that class requires changing this text.
        super(4, PaymentsAgreementApi.class, StringLookup.a(2661), "putUpdateInvoiceForward(Ljava/lang/String;Lno/mivarex/minbank/models/aws/InvoiceForwardUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object agreementId, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) agreementId, (InvoiceForwardUpdateRequest) request, (Continuation) continuation);
    }


    /**
     * Forwards the id and the request in the order received.
     */
    public final Object callApi(PaymentsAgreementApi api, String agreementId, InvoiceForwardUpdateRequest request, Continuation continuation) {
        return api.putUpdateInvoiceForward(agreementId, request, continuation);
    }
}
