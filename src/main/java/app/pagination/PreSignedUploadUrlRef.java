/*
 * Wraps RetailApi.getPreSignedUploadReceiptUrl as a three-argument Kotlin function object for
 * RemoteResponseMapper.getResponse. invoke casts the arguments, and call forwards the request.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import no.mivarex.minbank.models.aws.ReceiptUploadRequest;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by getPreSignedUploadReceiptUrl.
 */
final class PreSignedUploadUrlRef extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless, so every getPreSignedUploadReceiptUrl call reuses this one instance.
     */
    public static final PreSignedUploadUrlRef INSTANCE = new PreSignedUploadUrlRef();

    PreSignedUploadUrlRef() {
        // The function is typed on ReceiptUploadRequest, which ReceiptServiceImpl builds from a
        // ReceiptPreSignRequest.
        super(3, RetailApi.class, StringLookup.get(1530), "getPreSignedUploadReceiptUrl(Lno/mivarex/minbank/models/aws/ReceiptUploadRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        // A ReceiptPreSignRequest passed here in place of a ReceiptUploadRequest would fail this
        // cast.
        return call((RetailApi) api, (ReceiptUploadRequest) request, (Continuation) continuation);
    }

    public final Object call(RetailApi api, ReceiptUploadRequest request, Continuation continuation) {
        return api.getPreSignedUploadReceiptUrl(request, continuation);
    }
}
