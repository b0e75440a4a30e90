/*
 * Singleton reference to getAvtalegiroProposals, which AgreementApiClient.getAvtalegiroProposals
 * hands to the response mapper.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Shared through INSTANCE. invoke casts its two arguments and calls getAvtalegiroProposals. The
 * leading 2 equals the receiver plus continuation.
 */
final class GetAvtalegiroProposalsCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * One shared instance; it holds nothing per call.
     */
    public static final GetAvtalegiroProposalsCall INSTANCE = new GetAvtalegiroProposalsCall();

    GetAvtalegiroProposalsCall() {
        // The JVM signature must stay in step with the API method's declaration.
        super(2, PaymentsAgreementApi.class, StringLookup.a(9934), "getAvtalegiroProposals(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getAvtalegiroProposals(continuation);
    }
}
