/*
 * Function-reference object for PaymentApi.patchRecipient, taking the service, a recipient id, a
 * RecipientRequest and a continuation. RecipientRepository passes its single INSTANCE to
 * RemoteResponseMapper.getResponse2.
 */
package app.recipient;

import app.accounts2.PaymentApi;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.RecipientRequest;

import strings.StringLookup;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class PatchRecipientRef extends FunctionReferenceImpl implements Function4 {
    public static final PatchRecipientRef INSTANCE = new PatchRecipientRef();

    PatchRecipientRef() {
        // Arity 4 is the receiver plus the two method parameters plus the continuation, matching
        // the descriptor that follows.
        super(4, PaymentApi.class, StringLookup.get(747),
                "patchRecipient(Ljava/lang/String;Lno/mivarex/minbank/models/aws/RecipientRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object invokeService(PaymentApi service, String recipientId, RecipientRequest recipient, Continuation continuation) {
        return service.patchRecipient(recipientId, recipient, continuation);
    }

    @Override
    public Object invoke(Object service, Object recipientId, Object recipient, Object continuation) {
        return invokeService((PaymentApi) service, (String) recipientId, (RecipientRequest) recipient, (Continuation) continuation);
    }
}
