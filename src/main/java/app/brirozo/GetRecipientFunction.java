/*
 * Function-reference object for InternationalPaymentApi.getRecipient, shared through INSTANCE. The
 * untyped invoke casts its three arguments, throwing ClassCastException on a mismatch, and
 * forwards them to the typed invoke that makes the call.
 */
package app.brirozo;

import app.accounts2.InternationalPaymentApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetRecipientFunction extends FunctionReferenceImpl implements Function3 {
    public static final GetRecipientFunction INSTANCE = new GetRecipientFunction();

    GetRecipientFunction() {
        // Arity 3 counts the receiver as well as the id and the continuation.
        super(3, InternationalPaymentApi.class, StringLookup.a(8149),
                "getRecipient(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return invoke((InternationalPaymentApi) o, (String) o1, (Continuation) o2);
    }

    public final Object invoke(InternationalPaymentApi api, String recipientId, Continuation continuation) {
        return api.getRecipient(recipientId, continuation);
    }
}
