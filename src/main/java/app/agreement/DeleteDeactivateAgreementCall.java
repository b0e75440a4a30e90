package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke receives the receiver, the provider text and the continuation, matching the leading 3. Passing
 * anything other than a String as provider throws ClassCastException.
 */
final class DeleteDeactivateAgreementCall extends FunctionReferenceImpl implements Function3 {
    public static final DeleteDeactivateAgreementCall INSTANCE = new DeleteDeactivateAgreementCall();

    DeleteDeactivateAgreementCall() {
        super(3, PaymentsAgreementApi.class, StringLookup.a(9832), "deleteDeactivateAgreement(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object provider, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) provider, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String provider, Continuation continuation) {
        return api.deleteDeactivateAgreement(provider, continuation);
    }
}
