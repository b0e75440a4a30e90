/*
 * Returns the given BaseResponse unchanged after a null check, so the logout flow emits the raw
 * response. invoke casts its argument and calls map.
 */
package accounts.external;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import static strings.StringLookup.lookup;

final class ResponsePassthrough extends Lambda implements Function1 {
    public static final ResponsePassthrough INSTANCE = new ResponsePassthrough();

    ResponsePassthrough() {
        super(1);
    }

    public final BaseResponse map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, lookup(8713));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
