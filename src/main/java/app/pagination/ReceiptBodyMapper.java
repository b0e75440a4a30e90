/*
 * Unwraps a BaseResponse to its bare data object, which is what the receipt deletion flow emits.
 */
package app.pagination;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

/**
 * Maps a response to its data.
 */
final class ReceiptBodyMapper extends Lambda implements Function1 {
    public static final ReceiptBodyMapper INSTANCE = new ReceiptBodyMapper();

    ReceiptBodyMapper() {
        super(1);
    }

    public final Object invoke(BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.lookup(9153));
        // The result is untyped and is null when the response carries no data, so callers must
        // check and cast it themselves.
        return it.getData();
    }

    @Override
    public Object invoke(Object it) {
        return invoke((BaseResponse) it);
    }
}
