/*
 * Passes a BaseResponse through unchanged, as a singleton one-argument Kotlin function that
 * getPollingEligibility hands to fetch. The only work done before the value is returned is the
 * null check.
 */
package app.products2;

import no.mivarex.common.data.entity.response.BaseResponse;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PollingResponseIdentity extends Lambda implements Function1 {
    public static final PollingResponseIdentity INSTANCE = new PollingResponseIdentity();

    PollingResponseIdentity() {
        super(1);
    }

    public final BaseResponse unwrapPollingResponse(BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.lookup(12500));
        return it;
    }

    @Override
    public Object invoke(Object obj) {
        return unwrapPollingResponse((BaseResponse) obj);
    }
}
