/*
 * Function-reference object for PaymentApi.postRecipient, taking the service, a RecipientRequest
 * and a continuation. RecipientRepository passes its single INSTANCE to
 * RemoteResponseMapper.getResponse2.
 */
package app.recipient;

import app.accounts2.PaymentApi;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.RecipientRequest;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class PostRecipientRef extends FunctionReferenceImpl implements Function3 {
    public static final PostRecipientRef INSTANCE = new PostRecipientRef();

    PostRecipientRef() {
        // Arity 3 counts the receiver and the continuation besides the request, matching the JVM
        // descriptor string.
        super(3, PaymentApi.class, StringLookup.get(758),
                "postRecipient(Lno/mivarex/minbank/models/aws/RecipientRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object invokeService(PaymentApi service, RecipientRequest recipient, Continuation continuation) {
        return service.postRecipient(recipient, continuation);
    }

    @Override
    public Object invoke(Object service, Object recipient, Object continuation) {
        return invokeService((PaymentApi) service, (RecipientRequest) recipient, (Continuation) continuation);
    }
}
