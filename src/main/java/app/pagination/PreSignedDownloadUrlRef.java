/*
 * Wraps RetailApi.getPreSignedDownloadReceiptUrl as a three-argument Kotlin function object for
 * RemoteResponseMapper.getResponse. invoke casts the arguments, and call forwards the request.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import no.mivarex.minbank.models.aws.ReceiptDownloadRequest;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by getPreSignedDownloadReceiptUrl.
 */
final class PreSignedDownloadUrlRef extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless, so every getPreSignedDownloadReceiptUrl call reuses this one instance.
     */
    public static final PreSignedDownloadUrlRef INSTANCE = new PreSignedDownloadUrlRef();

    PreSignedDownloadUrlRef() {
        // The function is typed on ReceiptDownloadRequest, which ReceiptServiceImpl builds from
        // its own parameter type.
        super(3, RetailApi.class, StringLookup.get(1509), "getPreSignedDownloadReceiptUrl(Lno/mivarex/minbank/models/aws/ReceiptDownloadRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        // Passing the service-level ReceiptPreSignedDownloadUrlParameters here in place of a
        // ReceiptDownloadRequest would fail this cast.
        return call((RetailApi) api, (ReceiptDownloadRequest) request, (Continuation) continuation);
    }

    public final Object call(RetailApi api, ReceiptDownloadRequest request, Continuation continuation) {
        return api.getPreSignedDownloadReceiptUrl(request, continuation);
    }
}
