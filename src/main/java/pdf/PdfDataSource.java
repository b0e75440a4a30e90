/*
 * Implements PdfApi by returning a locally bundled raw resource wrapped in a successful Retrofit
 * response rather than making a network request; the resource provider is supplied at
 * construction.
 */
package pdf;

import app.resources.ResourceProvider;
import constants.ConstantsHolder;
import kotlin.coroutines.Continuation;
import retrofit2.Response;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class PdfDataSource implements PdfApi {
    private final ResourceProvider api;

    public PdfDataSource(ResourceProvider api) {
        Intrinsics.checkNotNullParameter(api, StringLookup.get(11112));
        this.api = api;
    }

    @Override
    public Object getPdf(String docId, Continuation continuation) {
        // The same resource is opened on every call, whatever docId is asked for.
        Response response = Response.success(api.openRawResource(ConstantsHolder.pdfResource));
        Intrinsics.checkNotNullExpressionValue(response, "success(...)");
        return response;
    }
}
