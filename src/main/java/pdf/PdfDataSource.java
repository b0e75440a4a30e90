package pdf;

import app.resources.ResourceProvider;
import constants.ConstantsHolder;
import kotlin.coroutines.Continuation;
import response.ApiResponse;
import strings.StringLookup;
import we.s_2;

public final class PdfDataSource implements PdfSource {
    private final ResourceProvider api;

    public PdfDataSource(ResourceProvider api) {
        s_2.i(api, StringLookup.get(11112));
        this.api = api;
    }

    @Override
    public Object getPdf(String docId, Continuation continuation) {
        // docId is not used; every call returns the same raw resource from
        // ConstantsHolder.pdfResource, wrapped as a success response.
        ApiResponse response = ApiResponse.success(api.openRawResource2(ConstantsHolder.pdfResource));
        s_2.h(response, "success(...)");
        return response;
    }
}
