/*
 * Returns a spending-config update response unchanged, wrapped as a one-argument function object.
 * invoke casts its argument to BaseResponse, and identity null-checks it and hands back the same
 * instance.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PutSpendingConfigMapper extends Lambda implements Function1 {
    public static final PutSpendingConfigMapper INSTANCE = new PutSpendingConfigMapper();

    PutSpendingConfigMapper() {
        super(1);
    }

    public final BaseResponse identity(BaseResponse baseResponse) {
        // The payload is neither read nor converted; only a null response is rejected, by
        // throwing.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(2077));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return identity((BaseResponse) obj);
    }
}
