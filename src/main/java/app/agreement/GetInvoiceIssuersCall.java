/*
 * Singleton reference to getInvoiceIssuers, paired with the task in
 * AgreementApiClient.getInvoiceIssuers.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke forwards proposalId to getInvoiceIssuers. The leading 3 counts receiver, id and continuation,
 * and the descriptor lists the single String parameter.
 */
final class GetInvoiceIssuersCall extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless; the proposalId lives in the task.
     */
    public static final GetInvoiceIssuersCall INSTANCE = new GetInvoiceIssuersCall();

    GetInvoiceIssuersCall() {
        // The name comes from StringLookup; the signature has one String parameter and the
        // continuation.
        super(3, PaymentsAgreementApi.class, StringLookup.a(13548), "getInvoiceIssuers(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object proposalId, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) proposalId, (Continuation) continuation);
    }


    /**
     * Typed forwarding; proposalId is not checked.
     */
    public final Object callApi(PaymentsAgreementApi api, String proposalId, Continuation continuation) {
        return api.getInvoiceIssuers(proposalId, continuation);
    }
}
