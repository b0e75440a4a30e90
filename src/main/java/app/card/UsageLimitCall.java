/*
 * Function object for CardsApi.getCardUsageLimit, used by CardServiceImpl.getUsageLimit; it casts
 * an untyped receiver, card id and continuation and forwards them.
 */
package app.card;

import app.accounts2.CardsApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class  UsageLimitCall extends FunctionReferenceImpl implements Function3 {
    public static final UsageLimitCall INSTANCE = new UsageLimitCall();

    UsageLimitCall() {
        // Arity 3 covers the receiver, card id and continuation, matching the descriptor's String
        // and Continuation parameters.
        super(3, CardsApi.class, StringLookup.get(4577),
                "getCardUsageLimit(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object callUsageLimit(CardsApi cardsApi, String cardId, Continuation continuation) {
        return cardsApi.getCardUsageLimit(cardId, continuation);
    }

    @Override
    public Object invoke(Object receiver, Object argument, Object continuation) {
        return callUsageLimit((CardsApi) receiver, (String) argument, (Continuation) continuation);
    }
}
