/*
 * Passes an alias-update response through unchanged. The shared INSTANCE is the mapping function
 * for setAccountAlias, so that flow emits the raw BaseResponse after a non-null check.
 */
package accounts;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class SetAccountAliasResponseIdentity extends Lambda<BaseResponse<?>> implements Function1<BaseResponse<?>, BaseResponse<?>> {
    public static final SetAccountAliasResponseIdentity INSTANCE;

    /**
     * Returns the same object it received; only a null argument fails, through
     * checkNotNullParameter.
     */
    public final BaseResponse<?> map(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(10882));
        return response;
    }

    SetAccountAliasResponseIdentity() {
        super(1);
    }

    static {
        INSTANCE = new SetAccountAliasResponseIdentity();
    }

    @Override
    public BaseResponse<?> invoke(BaseResponse<?> baseResponse) {
        return map((BaseResponse) baseResponse);
    }
}
