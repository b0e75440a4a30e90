package accounts.external;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountsExternalConsentResponse;
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;

import ve.l_2;

import we.s_2;
import we.u_2;

import static strings.StringLookup.lookup;

/**
 * A response without data maps to null. Unlike StoreConsent in fetchConsent, this mapper writes
 * nothing to the cache.
 */
final class ConsentMapper extends u_2 implements l_2 {
    public static final ConsentMapper INSTANCE = new ConsentMapper();

    ConsentMapper() {
        super(1);
    }

    public final AccountsExternalConsentDto map(BaseResponse baseResponse) {
        s_2.i(baseResponse, lookup(8780));
        AccountsExternalConsentResponse data = (AccountsExternalConsentResponse) baseResponse.getData();
        if (data != null) {
            return AccountsExternalProvidersDtoMapperKt.toConsentDto(data);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }
}
