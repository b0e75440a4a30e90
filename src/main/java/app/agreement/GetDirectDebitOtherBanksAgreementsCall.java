/*
 * Singleton reference to getDirectDebitOtherBanksAgreements, paired with the task in
 * AgreementApiClient.getDirectDebitOtherBanksAgreements.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke casts its two arguments and calls getDirectDebitOtherBanksAgreements. The leading 2 equals
 * the receiver plus continuation, matching the descriptor.
 */
final class GetDirectDebitOtherBanksAgreementsCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * One instance serves every request, since the class holds no state.
     */
    public static final GetDirectDebitOtherBanksAgreementsCall INSTANCE = new GetDirectDebitOtherBanksAgreementsCall();

    GetDirectDebitOtherBanksAgreementsCall() {
        // The signature must track the API method if that method changes.
        super(2, PaymentsAgreementApi.class, StringLookup.a(9982), "getDirectDebitOtherBanksAgreements(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getDirectDebitOtherBanksAgreements(continuation);
    }
}
