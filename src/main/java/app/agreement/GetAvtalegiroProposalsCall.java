package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import we.p_2;

import strings.StringLookup;

/**
 * Shared through INSTANCE. W0 casts its two arguments and calls getAvtalegiroProposals. The
 * leading 2 equals the receiver plus continuation.
 */
final class GetAvtalegiroProposalsCall extends p_2 implements ve.p_2 {
    public static final GetAvtalegiroProposalsCall INSTANCE = new GetAvtalegiroProposalsCall();

    GetAvtalegiroProposalsCall() {
        super(2, PaymentsAgreementApi.class, StringLookup.a(9934), "getAvtalegiroProposals(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W0(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getAvtalegiroProposals(continuation);
    }
}
