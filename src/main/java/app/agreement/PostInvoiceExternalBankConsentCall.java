/*
 * Singleton reference to postInvoiceExternalBankConsent, paired with the task in
 * AgreementApiClient.postInvoiceExternalBankConsent.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Shared through INSTANCE. invoke casts the receiver and continuation and calls
 * postInvoiceExternalBankConsent. The leading 2 matches those arguments.
 */
final class PostInvoiceExternalBankConsentCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * One instance, no per-call state.
     */
    public static final PostInvoiceExternalBankConsentCall INSTANCE = new PostInvoiceExternalBankConsentCall();

    PostInvoiceExternalBankConsentCall() {
        // The signature names a continuation as the only parameter.
        super(2, PaymentsAgreementApi.class, StringLookup.a(1693), "postInvoiceExternalBankConsent(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.postInvoiceExternalBankConsent(continuation);
    }
}
