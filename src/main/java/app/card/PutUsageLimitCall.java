/*
 * Function object for CardsApi.putCardUsageLimit that CardServiceImpl.putUsageLimit hands to the
 * response mapper. Its invoke casts the receiver, card id, limit request and continuation, then
 * calls through.
 */
package app.card;

import app.accounts2.CardsApi;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CardUsageLimitRequest;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class PutUsageLimitCall extends FunctionReferenceImpl implements Function4 {
    public static final PutUsageLimitCall INSTANCE = new PutUsageLimitCall();

    PutUsageLimitCall() {
        // Arity 4 with CardsApi as owner; the descriptor lists String, CardUsageLimitRequest and
        // Continuation, the same order in which invoke casts.
        super(4, CardsApi.class, StringLookup.get(4663),
                "putCardUsageLimit(Ljava/lang/String;Lno/mivarex/minbank/models/aws/CardUsageLimitRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }


    public final Object callPutUsageLimit(CardsApi cardsApi, String cardId, CardUsageLimitRequest cardUsageLimitRequest, Continuation continuation) {
        return cardsApi.putCardUsageLimit(cardId, cardUsageLimitRequest, continuation);
    }

    @Override
    public Object invoke(Object receiver, Object first, Object second, Object continuation) {
        // A null first or second argument passes the casts and is handed on to putCardUsageLimit.
        return callPutUsageLimit((CardsApi) receiver, (String) first, (CardUsageLimitRequest) second, (Continuation) continuation);
    }

}
