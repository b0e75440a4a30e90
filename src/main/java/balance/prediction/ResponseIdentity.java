/*
 * A Function1 that returns a BaseResponse unchanged. It is used where a remote flow needs a mapper
 * but no conversion, and one shared instance serves every caller.
 */
package balance.prediction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

final class ResponseIdentity extends Lambda implements Function1 {
    public static final ResponseIdentity instance = new ResponseIdentity();

    ResponseIdentity(){
        super(1);
    }

    /**
     * A null argument fails the not-null check, so the result is never null.
     */
    public final BaseResponse identity(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(10148));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return identity((BaseResponse) obj);
    }
}
