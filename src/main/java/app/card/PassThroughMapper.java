/*
 * Identity mapper used by the three-argument reorderCard. It returns the same BaseResponse object
 * it receives, after rejecting null.
 */
package app.card;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PassThroughMapper extends Lambda implements Function1 {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    PassThroughMapper() {
        super(1);
    }

    public final BaseResponse map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(11318));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
