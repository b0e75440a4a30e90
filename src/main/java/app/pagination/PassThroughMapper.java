/*
 * Identity mapper that returns the BaseResponse it is given, used by the receipt upload flow so
 * callers see the service response as is.
 */
package app.pagination;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

/**
 * Passes a response through unchanged.
 */
final class PassThroughMapper extends Lambda implements Function1 {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    PassThroughMapper() {
        super(1);
    }

    public final BaseResponse invoke(BaseResponse it) {
        // A null response is rejected here, so this mapper never returns null.
        Intrinsics.checkNotNullParameter(it, StringLookup.lookup(8990));
        return it;
    }

    @Override
    public Object invoke(Object it) {
        return invoke((BaseResponse) it);
    }
}
