/*
 * Function-reference object for InternationalPaymentApi.postRecipient, shared through INSTANCE.
 * The untyped invoke casts the receiver, the request and the continuation, throwing
 * ClassCastException on a mismatch, and forwards them to the typed invoke, which sends the
 * request.
 */
package app.brirozo;

import app.accounts2.InternationalPaymentApi;

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientRequest;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class PostRecipientFunction extends FunctionReferenceImpl implements Function3 {
    public static final PostRecipientFunction INSTANCE = new PostRecipientFunction();

    PostRecipientFunction() {
        // Arity 3 counts the receiver with the request and the continuation; no recipient id is
        // involved.
        super(3, InternationalPaymentApi.class, StringLookup.a(8130),
                "postRecipient(Lno/mivarex/minbank/models/aws/brirozo/InternationalRecipientRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return invoke((InternationalPaymentApi) o, (InternationalRecipientRequest) o1, (Continuation) o2);
    }

    public final Object invoke(InternationalPaymentApi api, InternationalRecipientRequest recipientRequest, Continuation continuation) {
        return api.postRecipient(recipientRequest, continuation);
    }
}
