/*
 * Converts an init-auth response into its DTO with toInitAuthDto, giving null when the response
 * carries no data. The shared INSTANCE is the mapping step that initAuth passes to remoteFlow, and
 * invoke casts its argument to BaseResponse and calls map.
 */
package accounts.external;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthResponse;
import no.mivarex.minbank.models.dto.AccountExternalProviderInitAuthDto;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import static strings.StringLookup.lookup;

final class InitAuthResponseMapper extends Lambda implements Function1 {
    public static final InitAuthResponseMapper INSTANCE = new InitAuthResponseMapper();

    InitAuthResponseMapper() {
        super(1);
    }

    public final AccountExternalProviderInitAuthDto map(BaseResponse baseResponse) {
        // A null response fails here, before getData is read.
        Intrinsics.checkNotNullParameter(baseResponse, lookup(8851));
        AccountExternalProviderInitAuthResponse data = (AccountExternalProviderInitAuthResponse) baseResponse.getData();
        if (data != null) {
            return AccountsExternalProvidersDtoMapperKt.toInitAuthDto(data);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
