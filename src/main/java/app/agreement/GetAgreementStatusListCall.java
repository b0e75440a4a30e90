/*
 * Singleton reference to getAgreementStatusList. AgreementApiClient.getDirectDebitOtherBanksMoves
 * pairs it with a task that calls the same method.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke calls getAgreementStatusList with only the continuation. The leading 2 counts it and the
 * receiver, matching the descriptor's single parameter.
 */
final class GetAgreementStatusListCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * Stateless and shared across every status list request.
     */
    public static final GetAgreementStatusListCall INSTANCE = new GetAgreementStatusListCall();

    GetAgreementStatusListCall() {
        // The signature names getAgreementStatusList with a continuation only.
        super(2, PaymentsAgreementApi.class, StringLookup.a(9924), "getAgreementStatusList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getAgreementStatusList(continuation);
    }
}
