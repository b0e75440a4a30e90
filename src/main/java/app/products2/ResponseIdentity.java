/*
 * Returns a BaseResponse unchanged, as a singleton one-argument Kotlin function used as the
 * converter for getSigningRedirect. Apart from the null check on the argument, invoke and
 * unwrapSigningResponse do no work.
 */
package app.products2;

import no.mivarex.common.data.entity.response.BaseResponse;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResponseIdentity extends Lambda implements Function1 {
    public static final ResponseIdentity INSTANCE = new ResponseIdentity();

    ResponseIdentity() {
        super(1);
    }

    public final BaseResponse unwrapSigningResponse(BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.lookup(12944));
        return it;
    }

    @Override
    public Object invoke(Object obj) {
        return unwrapSigningResponse((BaseResponse) obj);
    }
}
