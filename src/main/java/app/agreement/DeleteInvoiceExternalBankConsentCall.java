/*
 * Singleton reference to deleteInvoiceExternalBankConsent, which
 * AgreementApiClient.deleteInvoiceExternalBankConsent hands to the response mapper.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Shared through INSTANCE. invoke casts the receiver and continuation and calls
 * deleteInvoiceExternalBankConsent. The leading 2 equals those arguments.
 */
final class DeleteInvoiceExternalBankConsentCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final DeleteInvoiceExternalBankConsentCall INSTANCE = new DeleteInvoiceExternalBankConsentCall();

    DeleteInvoiceExternalBankConsentCall() {
        // The name comes from StringLookup. The signature text must follow the API method if that
        // method is renamed or its parameters change.
        super(2, PaymentsAgreementApi.class, StringLookup.a(9912), "deleteInvoiceExternalBankConsent(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    /**
     * Forwards with no further checks.
     */
    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.deleteInvoiceExternalBankConsent(continuation);
    }
}
