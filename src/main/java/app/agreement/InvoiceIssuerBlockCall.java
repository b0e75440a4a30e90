/*
 * Singleton reference to invoiceIssuerBlock, which AgreementApiClient.approveDirectDebitAgreement
 * passes to the response mapper.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke forwards the two String ids to invoiceIssuerBlock in the order received. The leading 4 covers
 * the receiver, both ids and the continuation.
 */
final class InvoiceIssuerBlockCall extends FunctionReferenceImpl implements Function4 {
    /**
     * Shared and stateless; both ids stay in the task.
     */
    public static final InvoiceIssuerBlockCall INSTANCE = new InvoiceIssuerBlockCall();

    InvoiceIssuerBlockCall() {
        // The signature spells two String parameters, so their order cannot be told apart by type.
        super(4, PaymentsAgreementApi.class, StringLookup.a(9813), "invoiceIssuerBlock(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object proposalId, Object issuerId, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) proposalId, (String) issuerId, (Continuation) continuation);
    }


    /**
     * Forwards the ids in the order received.
     */
    public final Object callApi(PaymentsAgreementApi api, String proposalId, String issuerId, Continuation continuation) {
        return api.invoiceIssuerBlock(proposalId, issuerId, continuation);
    }
}
