/*
 * Function object for CardsApi.getCardOrderStatus; invoke takes the receiver, request and
 * continuation untyped and casts them before the call.
 */
package app.card;

import app.accounts2.CardsApi;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CardOrderStatusRequest;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class OrderStatusCall extends FunctionReferenceImpl implements Function3 {
    public static final OrderStatusCall INSTANCE = new OrderStatusCall();

    OrderStatusCall() {
        // The single INSTANCE describes the method by owner, a name taken from StringLookup, and
        // JVM descriptor; arity 3 includes the receiver.
        super(3, CardsApi.class, StringLookup.get(4614),
                "getCardOrderStatus(Lno/mivarex/minbank/models/aws/CardOrderStatusRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object callOrderStatus(CardsApi cardsApi, CardOrderStatusRequest cardOrderStatusRequest, Continuation continuation) {
        return cardsApi.getCardOrderStatus(cardOrderStatusRequest, continuation);
    }


    @Override
    public Object invoke(Object receiver, Object argument, Object continuation) {
        // Wrong argument types surface as ClassCastException, while a null request passes the cast
        // and reaches getCardOrderStatus.
        return callOrderStatus((CardsApi) receiver, (CardOrderStatusRequest) argument, (Continuation) continuation);
    }
}
