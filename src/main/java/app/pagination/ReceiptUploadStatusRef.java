/*
 * Wraps RetailApi.getReceiptUploadStatus as a three-argument Kotlin function object for
 * RemoteResponseMapper.getResponse. invoke casts the arguments, and call forwards them.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by getReceiptUploadStatus.
 */
final class ReceiptUploadStatusRef extends FunctionReferenceImpl implements Function3 {
    /**
     * Built during static initialisation, so its StringLookup call runs when the class first
     * loads.
     */
    public static final ReceiptUploadStatusRef INSTANCE = new ReceiptUploadStatusRef();

    ReceiptUploadStatusRef() {
        // Arity 3 is the receiver, the receipt id and the Continuation.
        super(3, RetailApi.class, StringLookup.get(1517), "getReceiptUploadStatus(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object receiptId, Object continuation) {
        return call((RetailApi) api, (String) receiptId, (Continuation) continuation);
    }

    public final Object call(RetailApi api, String receiptId, Continuation continuation) {
        // May return the COROUTINE_SUSPENDED marker in place of the status result.
        return api.getReceiptUploadStatus(receiptId, continuation);
    }
}
