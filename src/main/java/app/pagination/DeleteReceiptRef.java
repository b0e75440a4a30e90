/*
 * Wraps RetailApi.deleteReceipt as a three-argument Kotlin function object for
 * RemoteResponseMapper.getResponse. invoke casts the arguments, and call forwards them.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by deleteReceipt.
 */
final class DeleteReceiptRef extends FunctionReferenceImpl implements Function3 {
    public static final DeleteReceiptRef INSTANCE = new DeleteReceiptRef();

    DeleteReceiptRef() {
        // Arity 3 is the receiver, the receipt id and the Continuation.
        super(3, RetailApi.class, StringLookup.get(1724), "deleteReceipt(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object receiptId, Object continuation) {
        return call((RetailApi) api, (String) receiptId, (Continuation) continuation);
    }

    public final Object call(RetailApi api, String receiptId, Continuation continuation) {
        // Called from Java, a suspend method may return the COROUTINE_SUSPENDED marker in place of
        // its result.
        return api.deleteReceipt(receiptId, continuation);
    }
}
