package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import ve.r_2;

import we.p_2;

import strings.StringLookup;

/**
 * r0 passes proposalId, then issuerId, to getInvoiceIssuerHistory. The descriptor string spells
 * the same two String parameters in JVM form, so both must change together.
 */
final class GetInvoiceIssuerHistoryCall extends p_2 implements r_2 {
    public static final GetInvoiceIssuerHistoryCall INSTANCE = new GetInvoiceIssuerHistoryCall();

    GetInvoiceIssuerHistoryCall() {
        super(4, PaymentsAgreementApi.class, StringLookup.a(13443), "getInvoiceIssuerHistory(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object r0(Object api, Object proposalId, Object issuerId, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) proposalId, (String) issuerId, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String proposalId, String issuerId, Continuation continuation) {
        return api.getInvoiceIssuerHistory(proposalId, issuerId, continuation);
    }
}
