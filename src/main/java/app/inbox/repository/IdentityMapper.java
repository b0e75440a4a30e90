/*
 * Passes a BaseResponse through unchanged after a null check, giving DataSourceManager.observe a
 * mapper for results that need no conversion.
 */
package app.inbox.repository;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IdentityMapper extends Lambda implements Function1 {

    public static final IdentityMapper INSTANCE = new IdentityMapper();

    IdentityMapper() {
        super(1);
    }

    public final BaseResponse identity(BaseResponse baseResponse) {
        // The parameter name in the error comes from StringLookup; a null response throws here
        // instead of being passed on.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(10466));
        return baseResponse;
    }

    @Override
    public Object invoke(Object baseResponse) {
        return identity((BaseResponse) baseResponse);
    }
}
