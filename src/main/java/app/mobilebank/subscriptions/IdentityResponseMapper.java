/*
 * Identity mapping step for the subscription summary request: invoke rejects a null argument and
 * returns the same response object. Downstream code therefore receives the whole BaseResponse
 * rather than its unwrapped data.
 */
package app.mobilebank.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

final class IdentityResponseMapper extends Lambda implements Function1 {
    public static final IdentityResponseMapper INSTANCE = new IdentityResponseMapper();

    IdentityResponseMapper() {
        super(1);
    }

    public final BaseResponse invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9414));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped Function1 entry point; it casts, then delegates to the typed invoke.
        return invoke((BaseResponse) obj);
    }
}
