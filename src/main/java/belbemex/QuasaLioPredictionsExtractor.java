/*
 * Turns a BaseResponse into its payload typed as QuasaLioPredictionsResponse.
 * QuasaLioRepositoryImpl passes the shared INSTANCE to remoteFlow when it submits a result
 * request.
 */
package belbemex;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.QuasaLioPredictionsResponse;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the data of a BaseResponse as QuasaLioPredictionsResponse, for the scan result call.
 */
final class QuasaLioPredictionsExtractor extends Lambda implements Function1 {
    public static final QuasaLioPredictionsExtractor INSTANCE = new QuasaLioPredictionsExtractor();

    QuasaLioPredictionsExtractor() {
        super(1);
    }

    public final QuasaLioPredictionsResponse invoke(BaseResponse baseResponse) {
        // A null response is rejected by the Kotlin null check before its data is touched.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(1610));
        // Null data passes through as null, and data of any other type throws ClassCastException.
        return (QuasaLioPredictionsResponse) baseResponse.getData();
    }

    @Override
    public Object invoke(Object o) {
        // Function1 entry point: it casts the argument to BaseResponse and delegates to the typed
        // overload.
        return invoke((BaseResponse) o);
    }
}
