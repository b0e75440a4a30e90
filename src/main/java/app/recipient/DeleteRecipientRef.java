/*
 * Function-reference object for PaymentApi.deleteRecipient, taking the service, a recipient id and
 * a continuation. RecipientRepository passes its single INSTANCE to
 * RemoteResponseMapper.getResponse2.
 */
package app.recipient;

import app.accounts2.PaymentApi;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class DeleteRecipientRef extends FunctionReferenceImpl implements Function3 {
    public static final DeleteRecipientRef INSTANCE = new DeleteRecipientRef();

    DeleteRecipientRef() {
        // Arity 3 counts the receiver and the continuation as well as the id. The descriptor
        // string is the JVM signature of the suspend method.
        super(3, PaymentApi.class, StringLookup.get(721),
                "deleteRecipient(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invokeService(PaymentApi service, String recipientId, Continuation continuation) {
        return service.deleteRecipient(recipientId, continuation);
    }

    @Override
    public Object invoke(Object service, Object recipientId, Object continuation) {
        return invokeService((PaymentApi) service, (String) recipientId, (Continuation) continuation);
    }
}
