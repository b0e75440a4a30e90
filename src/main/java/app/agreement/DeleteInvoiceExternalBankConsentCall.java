package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import we.p_2;

import strings.StringLookup;

/**
 * Shared through INSTANCE. W0 casts the receiver and continuation and calls
 * deleteInvoiceExternalBankConsent. The leading 2 equals those arguments.
 */
final class DeleteInvoiceExternalBankConsentCall extends p_2 implements ve.p_2 {
    public static final DeleteInvoiceExternalBankConsentCall INSTANCE = new DeleteInvoiceExternalBankConsentCall();

    DeleteInvoiceExternalBankConsentCall() {
        super(2, PaymentsAgreementApi.class, StringLookup.a(9912), "deleteInvoiceExternalBankConsent(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W0(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.deleteInvoiceExternalBankConsent(continuation);
    }
}
