package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingReCategorisationResponse;
import no.mivarex.minbank.models.dto.SpendingReCategorisationDto;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Turns the recategorisation reply into a DTO. It holds no state, so one instance is shared.
 */
final class ReCategorisationMapper extends u_2 implements l_2 {
    public static final ReCategorisationMapper INSTANCE = new ReCategorisationMapper();

    ReCategorisationMapper() {
        super(1);
    }

    public final SpendingReCategorisationDto toReCategorisationDto(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(1067));
        // The cast throws ClassCastException if data holds another type. Null data gives null
        // rather than an error.
        SpendingReCategorisationResponse spendingReCategorisationResponse = (SpendingReCategorisationResponse) baseResponse.getData();
        if (spendingReCategorisationResponse != null) {
            return SpendingTransactionDtoMapperKt.toReCategorisationDto(spendingReCategorisationResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toReCategorisationDto((BaseResponse) obj);
    }
}
