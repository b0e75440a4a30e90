/*
 * Singleton reference to postDirectDebitOtherBanksAgreementMove, paired with the task in
 * AgreementApiClient.postDirectDebitOtherBanksAgreementMove.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke casts the request to DirectDebitAgreementMoveRequest and forwards it. Other types throw
 * ClassCastException. The leading 3 matches receiver, request and continuation, as the descriptor
 * shows.
 */
final class PostDirectDebitOtherBanksAgreementMoveCall extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless; the move request travels in the task.
     */
    public static final PostDirectDebitOtherBanksAgreementMoveCall INSTANCE = new PostDirectDebitOtherBanksAgreementMoveCall();

    PostDirectDebitOtherBanksAgreementMoveCall() {
        // The signature includes the DirectDebitAgreementMoveRequest class path, so a move or
        // rename of that class must be mirrored here.
        super(3, PaymentsAgreementApi.class, StringLookup.a(15021), "postDirectDebitOtherBanksAgreementMove(Lno/mivarex/minbank/models/aws/DirectDebitAgreementMoveRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (DirectDebitAgreementMoveRequest) request, (Continuation) continuation);
    }


    /**
     * Typed forwarding with no checks on the request.
     */
    public final Object callApi(PaymentsAgreementApi api, DirectDebitAgreementMoveRequest request, Continuation continuation) {
        return api.postDirectDebitOtherBanksAgreementMove(request, continuation);
    }
}
