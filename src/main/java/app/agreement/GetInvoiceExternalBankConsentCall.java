/*
 * Singleton reference to getInvoiceExternalBankConsent, used by
 * AgreementApiClient.getInvoiceExternalBankConsent.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Shared through INSTANCE. invoke casts the receiver and the continuation, then calls
 * getInvoiceExternalBankConsent. The leading 2 equals those two arguments.
 */
final class GetInvoiceExternalBankConsentCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * Holds no per-call data and is shared by all calls.
     */
    public static final GetInvoiceExternalBankConsentCall INSTANCE = new GetInvoiceExternalBankConsentCall();

    GetInvoiceExternalBankConsentCall() {
        // The signature text must stay equal to the API method's JVM form.
        super(2, PaymentsAgreementApi.class, StringLookup.a(12326), "getInvoiceExternalBankConsent(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getInvoiceExternalBankConsent(continuation);
    }
}
