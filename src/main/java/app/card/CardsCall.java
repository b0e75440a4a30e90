/*
 * Wraps CardsApi.getCards as a three-argument function object, so callers holding only an untyped
 * receiver, flag and continuation can run it.
 */
package app.card;

import app.accounts2.CardsApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class  CardsCall extends FunctionReferenceImpl implements Function3 {
    public static final CardsCall INSTANCE = new CardsCall();

    CardsCall() {
        // Arity 3 counts the CardsApi receiver; in the descriptor, Z is the boolean flag and
        // Object is the suspend-style return.
        super(3, CardsApi.class, StringLookup.get(4593), "getCards(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object callCards(CardsApi cardsApi, boolean flag, Continuation continuation) {
        return cardsApi.getCards(flag, continuation);
    }

    @Override
    public Object invoke(Object receiver, Object argument, Object continuation) {
        // Because the flag is unboxed here, a null or non-Boolean argument fails before reaching
        // CardsApi.
        return callCards((CardsApi) receiver, ((Boolean) argument).booleanValue(), (Continuation) continuation);
    }
}
