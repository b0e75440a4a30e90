/*
 * Converts the wrapped agreements response into an agreements DTO. It is the mapping step that
 * InsuranceRepositoryImpl.loadAgreements hands to RemoteDataLoader.load.
 */
package insurance;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InsuranceAgreementResponse;
import no.mivarex.minbank.models.dto.InsuranceAgreementsDto;
import no.mivarex.minbank.models.dto.InsuranceDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AgreementsMapper extends Lambda implements Function1 {
    /**
     * Single shared instance. The class has no fields, so one object can serve every agreements
     * load.
     */
    public static final AgreementsMapper INSTANCE = new AgreementsMapper();

    AgreementsMapper() {
        // Arity 1 means the function takes one argument, the wrapped response.
        super(1);
    }

    public final InsuranceAgreementsDto invoke(BaseResponse response) {
        // The cast assumes the payload is an agreement response, so a payload of another type
        // throws ClassCastException. A null payload gives a null result instead of a DTO.
        InsuranceAgreementResponse agreementResponse = (InsuranceAgreementResponse) response.getData();
        return agreementResponse != null ? InsuranceDtoMapperKt.toInsuranceAgreementsDto(agreementResponse) : null;
    }

    @Override
    public Object invoke(Object argument) {
        return invoke((BaseResponse) argument);
    }
}
