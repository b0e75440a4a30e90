/*
 * Behaves the same as ResponseIdentity: it returns the given BaseResponse unchanged after a
 * not-null check. It is the mapper passed for the post flow in CachedRalriNexRepository.
 */
package balance.prediction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

final class ResponseIdentityPassthrough extends Lambda implements Function1 {
    public static final ResponseIdentityPassthrough instance = new ResponseIdentityPassthrough();

    ResponseIdentityPassthrough(){
        super(1);
    }

    public final BaseResponse identity(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(10141));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts first, so an argument that is not a BaseResponse fails with ClassCastException.
        return identity((BaseResponse) obj);
    }
}
