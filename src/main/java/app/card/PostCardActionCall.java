/*
 * Function object for CardsApi.postCardAction that CardServiceImpl.reorderCard passes to the
 * response mapper. It takes four untyped arguments: the CardsApi receiver, card id, reorder
 * request and continuation.
 */
package app.card;

import app.accounts2.CardsApi;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CardReorderRequest;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class  PostCardActionCall extends FunctionReferenceImpl implements Function4 {
    public static final PostCardActionCall INSTANCE = new PostCardActionCall();

    PostCardActionCall() {
        // Arity 4 because the receiver counts as an argument alongside the two parameters and the
        // continuation.
        super(4, CardsApi.class, StringLookup.get(4651),
                "postCardAction(Ljava/lang/String;Lno/mivarex/minbank/models/aws/CardReorderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }


    public final Object callPostCardAction(CardsApi cardsApi, String cardId, CardReorderRequest cardReorderRequest, Continuation continuation) {
        return cardsApi.postCardAction(cardId, cardReorderRequest, continuation);
    }

    @Override
    public Object invoke(Object receiver, Object first, Object second, Object continuation) {
        // Argument order matters: first is the card id string and second the CardReorderRequest,
        // and swapping them fails the casts.
        return callPostCardAction((CardsApi) receiver, (String) first, (CardReorderRequest) second, (Continuation) continuation);
    }


}
