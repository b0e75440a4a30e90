/*
 * Converts an auth response into its DTO with toAuthDto, giving null when the response carries no
 * data. The shared INSTANCE is the mapping step that startAuth passes to remoteFlow, and invoke
 * casts its argument to BaseResponse before calling map.
 */
package accounts.external;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthResponse;
import no.mivarex.minbank.models.dto.AccountExternalProviderAuthDto;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import static strings.StringLookup.lookup;

final class AuthResponseMapper extends Lambda implements Function1 {
    public static final AuthResponseMapper INSTANCE = new AuthResponseMapper();

    AuthResponseMapper() {
        super(1);
    }

    public final AccountExternalProviderAuthDto map(BaseResponse baseResponse) {
        // A null response fails here, before getData is read.
        Intrinsics.checkNotNullParameter(baseResponse, lookup(8730));
        AccountExternalProviderAuthResponse data = (AccountExternalProviderAuthResponse) baseResponse.getData();
        if (data != null) {
            return AccountsExternalProvidersDtoMapperKt.toAuthDto(data);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
