/*
 * Function-reference object for InternationalPaymentApi.getRecipients, shared through INSTANCE.
 * The untyped invoke casts both arguments and forwards them to the typed invoke, which calls the
 * API.
 */
package app.brirozo;

import app.accounts2.InternationalPaymentApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetRecipientsFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final GetRecipientsFunction INSTANCE = new GetRecipientsFunction();

    GetRecipientsFunction() {
        // Arity 2 is the receiver plus the continuation, because the call takes no other argument.
        super(2, InternationalPaymentApi.class, StringLookup.a(8178), "getRecipients(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((InternationalPaymentApi) o, (Continuation) o1);
    }

    public final Object invoke(InternationalPaymentApi api, Continuation continuation) {
        return api.getRecipients(continuation);
    }
}
