/*
 * Function-reference object for InternationalPaymentApi.patchRecipient, shared through INSTANCE.
 * The untyped four-argument invoke casts the receiver, the id, the request and the continuation,
 * throwing ClassCastException on a wrong type, and forwards them to the typed invoke, which calls
 * the API.
 */
package app.brirozo;

import app.accounts2.InternationalPaymentApi;

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientRequest;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class PatchRecipientFunction extends FunctionReferenceImpl implements Function4 {
    public static final PatchRecipientFunction INSTANCE = new PatchRecipientFunction();

    PatchRecipientFunction() {
        // Arity 4 counts the receiver along with the id, the request body and the continuation.
        super(4, InternationalPaymentApi.class, StringLookup.a(8100),
                "patchRecipient(Ljava/lang/String;Lno/mivarex/minbank/models/aws/brirozo/InternationalRecipientRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        return invoke((InternationalPaymentApi) o, (String) o1, (InternationalRecipientRequest) o2, (Continuation) o3);
    }

    public final Object invoke(InternationalPaymentApi api, String recipientId, InternationalRecipientRequest recipientRequest, Continuation continuation) {
        return api.patchRecipient(recipientId, recipientRequest, continuation);
    }
}
