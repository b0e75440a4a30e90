/*
 * Turns a BaseResponse into its payload typed as QuasaLioInfoResponse. QuasaLioRepositoryImpl
 * hands the shared INSTANCE to remoteFlow for the info call.
 */
package belbemex;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.QuasaLioInfoResponse;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the data of a BaseResponse as QuasaLioInfoResponse.
 */
final class QuasaLioInfoExtractor extends Lambda implements Function1 {
    public static final QuasaLioInfoExtractor INSTANCE = new QuasaLioInfoExtractor();

    QuasaLioInfoExtractor() {
        super(1);
    }

    public final QuasaLioInfoResponse invoke(BaseResponse baseResponse) {
        // A null response fails this Kotlin null check before getData is read.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(1824));
        // Null data comes back as null, while data of another type throws ClassCastException.
        return (QuasaLioInfoResponse) baseResponse.getData();
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point used through Function1; it casts and then selects the typed overload
        // above.
        return invoke((BaseResponse) o);
    }
}
