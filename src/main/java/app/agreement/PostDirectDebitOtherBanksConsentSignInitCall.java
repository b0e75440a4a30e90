/*
 * Singleton reference to postDirectDebitOtherBanksConsentSignInit, used by AgreementApiClient for
 * the signing start step.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke forwards only the continuation to postDirectDebitOtherBanksConsentSignInit. The leading 2
 * counts it with the receiver, matching the descriptor.
 */
final class PostDirectDebitOtherBanksConsentSignInitCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * Stateless and reused by every call.
     */
    public static final PostDirectDebitOtherBanksConsentSignInitCall INSTANCE = new PostDirectDebitOtherBanksConsentSignInitCall();

    PostDirectDebitOtherBanksConsentSignInitCall() {
        // The signature must follow the API method if it gains parameters.
        super(2, PaymentsAgreementApi.class, StringLookup.a(1046), "postDirectDebitOtherBanksConsentSignInit(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.postDirectDebitOtherBanksConsentSignInit(continuation);
    }
}
