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
    public static final UploadReceiptRef INSTANCE = new UploadReceiptRef();

    UploadReceiptRef() {
        // Arity 4 covers the receiver, a String, the request body and the Continuation. The
        // descriptor takes okhttp3.RequestBody, so FileRequestBody must remain a RequestBody.
        super(4, RetailApi.class, StringLookup.get(1557), "uploadReceipt(Ljava/lang/String;Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object p2, Object p3, Object continuation) {
        // p2 must be a String and p3 a RequestBody, or the cast fails.
        return call((RetailApi) api, (String) p2, (RequestBody) p3, (Continuation) continuation);
    }

    public final Object call(RetailApi api, String p2, RequestBody p3, Continuation continuation) {
        return api.uploadReceipt(p2, p3, continuation);
    }
}
