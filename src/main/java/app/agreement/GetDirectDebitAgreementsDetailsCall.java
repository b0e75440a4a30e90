/*
 * Singleton reference to getDirectDebitAgreementsDetails, used by
 * AgreementApiClient.getDirectDebitAgreementsDetails.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke casts agreementId to String and forwards it to getDirectDebitAgreementsDetails. The leading 3
 * counts receiver, id and continuation, as the descriptor lists.
 */
final class GetDirectDebitAgreementsDetailsCall extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless; the agreement id travels in the task, not here.
     */
    public static final GetDirectDebitAgreementsDetailsCall INSTANCE = new GetDirectDebitAgreementsDetailsCall();

    GetDirectDebitAgreementsDetailsCall() {
        // The name comes from StringLookup. The signature spells one String parameter before the
        // continuation.
        super(3, PaymentsAgreementApi.class, StringLookup.a(9968), "getDirectDebitAgreementsDetails(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object agreementId, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) agreementId, (Continuation) continuation);
    }


    /**
     * Typed forwarding with no checks on agreementId.
     */
    public final Object callApi(PaymentsAgreementApi api, String agreementId, Continuation continuation) {
        return api.getDirectDebitAgreementsDetails(agreementId, continuation);
    }
}
