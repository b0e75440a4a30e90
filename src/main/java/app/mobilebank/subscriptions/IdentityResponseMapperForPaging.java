/*
 * Identity mapping step that the repository passes for the subscriptions-response request: invoke
 * rejects a null argument and hands back the same BaseResponse, leaving the envelope and its data
 * for later code to read.
 */
package app.mobilebank.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

final class IdentityResponseMapperForPaging extends Lambda implements Function1 {
    public static final IdentityResponseMapperForPaging INSTANCE = new IdentityResponseMapperForPaging();

    IdentityResponseMapperForPaging() {
        super(1);
    }

    public final BaseResponse invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9378));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped Function1 entry point; it casts, then delegates.
        return invoke((BaseResponse) obj);
    }
}
