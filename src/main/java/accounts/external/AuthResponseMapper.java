package accounts.external;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthResponse;
import no.mivarex.minbank.models.dto.AccountExternalProviderAuthDto;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;

import ve.l_2;

import we.s_2;
import we.u_2;

import static strings.StringLookup.lookup;

/**
 * Maps startAuth results with toAuthDto. A response without data yields null instead of a DTO, and
 * nothing is cached.
 */
final class AuthResponseMapper extends u_2 implements l_2 {
    public static final AuthResponseMapper INSTANCE = new AuthResponseMapper();

    AuthResponseMapper() {
        super(1);
    }

    public final AccountExternalProviderAuthDto map(BaseResponse baseResponse) {
        s_2.i(baseResponse, lookup(8730));
        AccountExternalProviderAuthResponse data = (AccountExternalProviderAuthResponse) baseResponse.getData();
        if (data != null) {
            return AccountsExternalProvidersDtoMapperKt.toAuthDto(data);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }
}
