package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke passes proposalId, then issuerId, to getInvoiceIssuerHistory. The descriptor string spells
 * the same two String parameters in JVM form, so both must change together.
 */
final class GetInvoiceIssuerHistoryCall extends FunctionReferenceImpl implements Function4 {
    public static final GetInvoiceIssuerHistoryCall INSTANCE = new GetInvoiceIssuerHistoryCall();

    GetInvoiceIssuerHistoryCall() {
        super(4, PaymentsAgreementApi.class, StringLookup.a(13443), "getInvoiceIssuerHistory(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object proposalId, Object issuerId, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) proposalId, (String) issuerId, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String proposalId, String issuerId, Continuation continuation) {
        return api.getInvoiceIssuerHistory(proposalId, issuerId, continuation);
    }
}
