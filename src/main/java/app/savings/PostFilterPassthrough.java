/*
 * Stateless one-argument function object that returns the given BaseResponse unchanged after a
 * non-null check; the repository passes its shared INSTANCE as the mapping step when posting the
 * saving account filter, so that Flow carries raw responses.
 */
package app.savings;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PostFilterPassthrough extends Lambda implements Function1 {
    public static final PostFilterPassthrough INSTANCE = new PostFilterPassthrough();

    PostFilterPassthrough() {
        super(1);
    }

    public final BaseResponse invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(8632));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
