package accounts.external;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthResponse;
import no.mivarex.minbank.models.dto.AccountExternalProviderInitAuthDto;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;

import ve.l_2;

import we.s_2;
import we.u_2;

import static strings.StringLookup.lookup;

/**
 * Maps initAuth results with toInitAuthDto. A response without data yields null instead of a DTO,
 * and nothing is cached.
 */
final class InitAuthResponseMapper extends u_2 implements l_2 {
    public static final InitAuthResponseMapper INSTANCE = new InitAuthResponseMapper();

    InitAuthResponseMapper() {
        super(1);
    }

    public final AccountExternalProviderInitAuthDto map(BaseResponse baseResponse) {
        s_2.i(baseResponse, lookup(8851));
        AccountExternalProviderInitAuthResponse data = (AccountExternalProviderInitAuthResponse) baseResponse.getData();
        if (data != null) {
            return AccountsExternalProvidersDtoMapperKt.toInitAuthDto(data);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }
}
