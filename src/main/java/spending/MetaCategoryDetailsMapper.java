package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingMetaCategoryDetailsResponse;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingMetaCategoryDetailsDto;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Turns the meta category reply into a DTO. It holds no state, so one shared instance serves all
 * calls.
 */
final class MetaCategoryDetailsMapper extends u_2 implements l_2 {
    public static final MetaCategoryDetailsMapper INSTANCE = new MetaCategoryDetailsMapper();

    MetaCategoryDetailsMapper() {
        super(1);
    }

    public final SpendingMetaCategoryDetailsDto toMetaCategoryDetailsDto(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(7549));
        // The cast throws ClassCastException if data holds another type. Null data gives null
        // rather than an error.
        SpendingMetaCategoryDetailsResponse spendingMetaCategoryDetailsResponse = (SpendingMetaCategoryDetailsResponse) baseResponse.getData();
        if (spendingMetaCategoryDetailsResponse != null) {
            return SpendingDtoMapperKt.toSpendingMetaCategoryDetailsDto(spendingMetaCategoryDetailsResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toMetaCategoryDetailsDto((BaseResponse) obj);
    }
}
