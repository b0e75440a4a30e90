/*
 * Takes the details payload out of a wrapped response and converts it to a details DTO. It serves
 * as the mapping step of loadDetails in InsuranceRepositoryImpl.
 */
package insurance;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InsuranceDetailsResponse;
import no.mivarex.minbank.models.dto.InsuranceDetailsDto;
import no.mivarex.minbank.models.dto.InsuranceDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DetailsMapper extends Lambda implements Function1 {
    public static final DetailsMapper INSTANCE = new DetailsMapper();

    DetailsMapper() {
        super(1);
    }

    public final InsuranceDetailsDto invoke(BaseResponse response) {
        InsuranceDetailsResponse detailsResponse = (InsuranceDetailsResponse) response.getData();
        // A null payload maps to null. A non-null payload of another type has already failed at
        // the cast on the line above.
        return detailsResponse != null ? InsuranceDtoMapperKt.toInsuranceDetailsDto(detailsResponse) : null;
    }

    @Override
    public Object invoke(Object argument) {
        return invoke((BaseResponse) argument);
    }
}
