package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import we.p_2;

import strings.StringLookup;

/**
 * W0 calls getAgreementStatusList with only the continuation. The leading 2 counts it and the
 * receiver, matching the descriptor's single parameter.
 */
final class GetAgreementStatusListCall extends p_2 implements ve.p_2 {
    public static final GetAgreementStatusListCall INSTANCE = new GetAgreementStatusListCall();

    GetAgreementStatusListCall() {
        super(2, PaymentsAgreementApi.class, StringLookup.a(9924), "getAgreementStatusList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W0(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getAgreementStatusList(continuation);
    }
}
