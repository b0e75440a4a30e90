package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingMainCategoryDetailsResponse;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingMainCategoryDetailsDto;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Turns the main category reply into a DTO. CacheMainCategoryDetails runs the same conversion
 * before saving.
 */
final class MainCategoryDetailsMapper extends u_2 implements l_2 {
    public static final MainCategoryDetailsMapper INSTANCE = new MainCategoryDetailsMapper();

    MainCategoryDetailsMapper() {
        super(1);
    }

    public final SpendingMainCategoryDetailsDto toMainCategoryDetailsDto(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(7713));
        // The cast throws ClassCastException if data holds another type. Null data yields a null
        // result.
        SpendingMainCategoryDetailsResponse spendingMainCategoryDetailsResponse = (SpendingMainCategoryDetailsResponse) baseResponse.getData();
        if (spendingMainCategoryDetailsResponse != null) {
            return SpendingDtoMapperKt.toSpendingMainCategoryDetailsDto(spendingMainCategoryDetailsResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toMainCategoryDetailsDto((BaseResponse) obj);
    }
}
