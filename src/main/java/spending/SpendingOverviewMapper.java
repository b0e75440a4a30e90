package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingOverviewResponse;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingOverviewDto;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Turns the overview reply into a DTO. CacheOverview runs the same conversion before saving.
 */
final class SpendingOverviewMapper extends u_2 implements l_2 {
    public static final SpendingOverviewMapper INSTANCE = new SpendingOverviewMapper();

    SpendingOverviewMapper() {
        super(1);
    }

    public final SpendingOverviewDto toSpendingOverviewDto(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(7515));
        // The cast throws ClassCastException if data holds another type. Null data yields a null
        // result.
        SpendingOverviewResponse spendingOverviewResponse = (SpendingOverviewResponse) baseResponse.getData();
        if (spendingOverviewResponse != null) {
            return SpendingDtoMapperKt.toSpendingOverviewDto(spendingOverviewResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toSpendingOverviewDto((BaseResponse) obj);
    }
}
