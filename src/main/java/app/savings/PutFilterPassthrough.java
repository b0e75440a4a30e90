/*
 * Stateless one-argument function object that returns the given BaseResponse unchanged after a
 * non-null check; the repository passes its shared INSTANCE as the mapping step when putting the
 * saving account filter, so that Flow carries raw responses.
 */
package app.savings;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PutFilterPassthrough extends Lambda implements Function1 {
    public static final PutFilterPassthrough INSTANCE = new PutFilterPassthrough();

    PutFilterPassthrough() {
        super(1);
    }

    public final BaseResponse invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(8617));
        return baseResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
