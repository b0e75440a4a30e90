/*
 * Turns a response that lists statuses per provider into the status dto for one provider, with an
 * inactive default when that provider is missing.
 */
package app.agreement.api;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AgreementProvider;
import no.mivarex.minbank.models.aws.AgreementStatus;
import no.mivarex.minbank.models.aws.AgreementStatusReponse;
import no.mivarex.minbank.models.dto.AgreementStatusDto;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AgreementStatusMapper extends Lambda implements Function1 {
    /**
     * Compared with each entry using ==, so reference equality decides, not equals.
     */
    final AgreementProvider provider;

    AgreementStatusMapper(AgreementProvider agreementProvider) {
        super(1);
        this.provider = agreementProvider;
    }

    public final AgreementStatusDto invoke(BaseResponse baseResponse) {
        // Throws on a null response, before its data is read.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(12661));
        List data = (List) baseResponse.getData();
        AgreementStatusReponse response = null;
        // Null data skips the search, so the default below is returned.
        if (data != null) {
            AgreementProvider agreementProvider = this.provider;
            // The first match wins; later entries for the same provider are ignored.
            for (Object item : data) {
                if (((AgreementStatusReponse) item).getProvider() == agreementProvider) {
                    response = (AgreementStatusReponse) item;
                    break;
                }
            }
        }
        AgreementStatusDto agreementStatusDtoToAgreementStatusDto = response != null ? AgreementsDtoMapperKt.toAgreementStatusDto(response) : null;
        // The fallback, used when no entry matches or the conversion yields null, is built from
        // null, false, provider.toString(), the provider, false and AgreementStatus.INACTIVE.
        // Example: a provider absent from a two-entry list gets this inactive dto.
        return agreementStatusDtoToAgreementStatusDto == null ? new AgreementStatusDto(null, false, this.provider.toString(), this.provider, false, AgreementStatus.INACTIVE) : agreementStatusDtoToAgreementStatusDto;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
