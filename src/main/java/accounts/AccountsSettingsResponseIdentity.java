/*
 * Passes a settings-update response through unchanged. The shared INSTANCE is the mapping function
 * for updateAccountsSettings, so that flow emits the raw BaseResponse after a non-null check.
 */
package accounts;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AccountsSettingsResponseIdentity extends Lambda<BaseResponse<?>> implements Function1<BaseResponse<?>, BaseResponse<?>> {
    public static final AccountsSettingsResponseIdentity INSTANCE;

    /**
     * Returns the same object it received rather than a new one, so whatever the response carries
     * reaches the collector as is.
     */
    public final BaseResponse<?> map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(10931));

        return baseResponse;
    }

    AccountsSettingsResponseIdentity() {
        super(1);
    }

    static {
        INSTANCE = new AccountsSettingsResponseIdentity();
    }

    @Override
    public BaseResponse<?> invoke(BaseResponse<?> baseResponse) {
        return map((BaseResponse) baseResponse);
    }
}
