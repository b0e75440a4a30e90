package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest;

import app.accounts2.PaymentsAgreementApi;

import ve.q_2;

import we.p_2;

import strings.StringLookup;

/**
 * W casts the request to DirectDebitAgreementMoveRequest and forwards it. Other types throw
 * ClassCastException. The leading 3 matches receiver, request and continuation, as the descriptor
 * shows.
 */
final class PostDirectDebitOtherBanksAgreementMoveCall extends p_2 implements q_2 {
    public static final PostDirectDebitOtherBanksAgreementMoveCall INSTANCE = new PostDirectDebitOtherBanksAgreementMoveCall();

    PostDirectDebitOtherBanksAgreementMoveCall() {
        super(3, PaymentsAgreementApi.class, StringLookup.a(15021), "postDirectDebitOtherBanksAgreementMove(Lno/mivarex/minbank/models/aws/DirectDebitAgreementMoveRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W(Object api, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (DirectDebitAgreementMoveRequest) request, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, DirectDebitAgreementMoveRequest request, Continuation continuation) {
        return api.postDirectDebitOtherBanksAgreementMove(request, continuation);
    }
}
