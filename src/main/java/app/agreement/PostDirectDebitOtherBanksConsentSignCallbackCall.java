/*
 * Singleton reference to postDirectDebitOtherBanksConsentSignCallback, which AgreementApiClient
 * hands to the response mapper for the callback step.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke forwards only the continuation to postDirectDebitOtherBanksConsentSignCallback. The leading 2
 * counts it with the receiver, matching the one-parameter descriptor.
 */
final class PostDirectDebitOtherBanksConsentSignCallbackCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * Shared instance that holds nothing per call.
     */
    public static final PostDirectDebitOtherBanksConsentSignCallbackCall INSTANCE = new PostDirectDebitOtherBanksConsentSignCallbackCall();

    PostDirectDebitOtherBanksConsentSignCallbackCall() {
        // The name comes from StringLookup; the signature lists only the continuation.
        super(2, PaymentsAgreementApi.class, StringLookup.a(533), "postDirectDebitOtherBanksConsentSignCallback(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.postDirectDebitOtherBanksConsentSignCallback(continuation);
    }
}
