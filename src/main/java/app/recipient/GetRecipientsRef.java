/*
 * Function-reference object for PaymentApi.getRecipients, called with the service and a
 * continuation. RecipientRepository hands its single INSTANCE to
 * RemoteResponseMapper.getResponse2.
 */
package app.recipient;

import app.accounts2.PaymentApi;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class GetRecipientsRef extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final GetRecipientsRef INSTANCE = new GetRecipientsRef();

    GetRecipientsRef() {
        super(2, PaymentApi.class, StringLookup.get(732), "getRecipients(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invokeService(PaymentApi service, Continuation continuation) {
        return service.getRecipients(continuation);
    }

    @Override
    public Object invoke(Object service, Object continuation) {
        return invokeService((PaymentApi) service, (Continuation) continuation);
    }
}
