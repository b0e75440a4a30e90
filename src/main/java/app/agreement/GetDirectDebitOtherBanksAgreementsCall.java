package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import we.p_2;

import strings.StringLookup;

/**
 * W0 casts its two arguments and calls getDirectDebitOtherBanksAgreements. The leading 2 equals
 * the receiver plus continuation, matching the descriptor.
 */
final class GetDirectDebitOtherBanksAgreementsCall extends p_2 implements ve.p_2 {
    public static final GetDirectDebitOtherBanksAgreementsCall INSTANCE = new GetDirectDebitOtherBanksAgreementsCall();

    GetDirectDebitOtherBanksAgreementsCall() {
        super(2, PaymentsAgreementApi.class, StringLookup.a(9982), "getDirectDebitOtherBanksAgreements(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W0(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getDirectDebitOtherBanksAgreements(continuation);
    }
}
