/*
 * Function-reference object for InternationalPaymentApi.deleteRecipient, shared through INSTANCE.
 * The untyped invoke casts its arguments, throwing ClassCastException on a wrong type, and passes
 * them to the typed invoke, which calls the API.
 */
package app.brirozo;

import app.accounts2.InternationalPaymentApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class DeleteRecipientFunction extends FunctionReferenceImpl implements Function3 {
    public static final DeleteRecipientFunction INSTANCE = new DeleteRecipientFunction();

    DeleteRecipientFunction() {
        // Arity 3 counts the receiver api along with the recipient id and the continuation.
        super(3, InternationalPaymentApi.class, StringLookup.a(8050),
                "deleteRecipient(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return invoke((InternationalPaymentApi) o, (String) o1, (Continuation) o2);
    }

    public final Object invoke(InternationalPaymentApi api, String recipientId, Continuation continuation) {
        return api.deleteRecipient(recipientId, continuation);
    }
}
