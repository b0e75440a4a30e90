/*
 * Wraps RetailApi.uploadReceipt as a four-argument Kotlin function object for
 * RemoteResponseMapper.getResponse. invoke casts the untyped arguments, and call forwards them to
 * the API.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import okhttp3.RequestBody;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by uploadReceipt.
 */
final class UploadReceiptRef extends FunctionReferenceImpl implements Function4 {
    /**
     * Has no mutable state, so every uploadReceipt call reuses this instance.
     */
    public static final UploadReceiptRef INSTANCE = new UploadReceiptRef();

    UploadReceiptRef() {
        // Arity 4 is the receiver, a String, an okhttp3 RequestBody and the Continuation.
        super(4, RetailApi.class, StringLookup.get(1557), "uploadReceipt(Ljava/lang/String;Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object signedUrl, Object file, Object continuation) {
        // signedUrl must be a String and file a RequestBody, or the cast fails.
        return call((RetailApi) api, (String) signedUrl, (RequestBody) file, (Continuation) continuation);
    }

    public final Object call(RetailApi api, String signedUrl, RequestBody file, Continuation continuation) {
        // ReceiptServiceImpl's upload block calls this same RetailApi method with a
        // FileRequestBody built from the file.
        return api.uploadReceipt(signedUrl, file, continuation);
    }
}
