/*
 * Singleton reference to getDirectDebitAgreements, passed by
 * AgreementApiClient.getDirectDebitAgreements beside its task.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Shared through INSTANCE. invoke casts its two arguments and calls getDirectDebitAgreements. The
 * leading 2 equals receiver plus continuation.
 */
final class GetDirectDebitAgreementsCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * Shared singleton with no fields, so it can be reused safely from every call.
     */
    public static final GetDirectDebitAgreementsCall INSTANCE = new GetDirectDebitAgreementsCall();

    GetDirectDebitAgreementsCall() {
        // The signature lists only the continuation, as the endpoint has no other input.
        super(2, PaymentsAgreementApi.class, StringLookup.a(9948), "getDirectDebitAgreements(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getDirectDebitAgreements(continuation);
    }
}
