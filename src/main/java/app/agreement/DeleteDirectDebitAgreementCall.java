/*
 * Singleton function reference to PaymentsAgreementApi.deleteDirectDebitAgreement.
 * AgreementApiClient.deleteDirectDebitAgreement passes it to the response mapper beside its task.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke casts the receiver, agreementId and continuation, matching the leading 3. The descriptor names
 * deleteDirectDebitAgreement with one String parameter.
 */
final class DeleteDirectDebitAgreementCall extends FunctionReferenceImpl implements Function3 {
    /**
     * Holds no per-call state, so one instance serves every delete; the agreement id lives in the
     * task.
     */
    public static final DeleteDirectDebitAgreementCall INSTANCE = new DeleteDirectDebitAgreementCall();

    DeleteDirectDebitAgreementCall() {
        // FunctionReferenceImpl takes the arity, owner class, name, JVM signature and flags. The
        // signature text must stay equal to the API method's.
        super(3, PaymentsAgreementApi.class, StringLookup.a(9855), "deleteDirectDebitAgreement(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object agreementId, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) agreementId, (Continuation) continuation);
    }


    /**
     * Typed path with no casts, forwarding directly to the API.
     */
    public final Object callApi(PaymentsAgreementApi api, String agreementId, Continuation continuation) {
        return api.deleteDirectDebitAgreement(agreementId, continuation);
    }
}
