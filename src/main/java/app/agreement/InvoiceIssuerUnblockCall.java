package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke forwards proposalId, then issuerId, to invoiceIssuerUnblock. Both are cast to String, so
 * swapped values pass unnoticed. The leading 4 counts the receiver and continuation too.
 */
final class InvoiceIssuerUnblockCall extends FunctionReferenceImpl implements Function4 {
    public static final InvoiceIssuerUnblockCall INSTANCE = new InvoiceIssuerUnblockCall();

    InvoiceIssuerUnblockCall() {
        super(4, PaymentsAgreementApi.class, StringLookup.a(12334), "invoiceIssuerUnblock(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object proposalId, Object issuerId, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) proposalId, (String) issuerId, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String proposalId, String issuerId, Continuation continuation) {
        return api.invoiceIssuerUnblock(proposalId, issuerId, continuation);
    }
}
