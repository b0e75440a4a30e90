package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest;

import app.accounts2.PaymentsAgreementApi;

import ve.r_2;

import we.p_2;

import strings.StringLookup;

/**
 * r0 passes agreementId, then the update request, to putUpdateInvoiceForward, following the
 * descriptor's order. The leading 4 includes receiver and continuation, and wrong types throw
 * ClassCastException.
 */
final class PutUpdateInvoiceForwardCall extends p_2 implements r_2 {
    public static final PutUpdateInvoiceForwardCall INSTANCE = new PutUpdateInvoiceForwardCall();

    PutUpdateInvoiceForwardCall() {
        super(4, PaymentsAgreementApi.class, StringLookup.a(2661), "putUpdateInvoiceForward(Ljava/lang/String;Lno/mivarex/minbank/models/aws/InvoiceForwardUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object r0(Object api, Object agreementId, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) agreementId, (InvoiceForwardUpdateRequest) request, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String agreementId, InvoiceForwardUpdateRequest request, Continuation continuation) {
        return api.putUpdateInvoiceForward(agreementId, request, continuation);
    }
}
