package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import ve.q_2;

import we.p_2;

import strings.StringLookup;

/**
 * W receives the receiver, the provider text and the continuation, matching the leading 3. Passing
 * anything other than a String as provider throws ClassCastException.
 */
final class DeleteDeactivateAgreementCall extends p_2 implements q_2 {
    public static final DeleteDeactivateAgreementCall INSTANCE = new DeleteDeactivateAgreementCall();

    DeleteDeactivateAgreementCall() {
        super(3, PaymentsAgreementApi.class, StringLookup.a(9832), "deleteDeactivateAgreement(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W(Object api, Object provider, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) provider, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String provider, Continuation continuation) {
        return api.deleteDeactivateAgreement(provider, continuation);
    }
}
