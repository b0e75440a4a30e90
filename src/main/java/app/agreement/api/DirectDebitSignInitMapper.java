/*
 * Converts the sign-init response into its dto, or returns a dto built from an empty string when
 * the response has no data or the conversion yields null.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentSignInitResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksConsentSignInitDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DirectDebitSignInitMapper extends Lambda implements Function1 {
    public static final DirectDebitSignInitMapper INSTANCE = new DirectDebitSignInitMapper();

    DirectDebitSignInitMapper() {
        super(1);
    }

    public final DirectDebitOtherBanksConsentSignInitDto invoke(BaseResponse baseResponse) {
        DirectDebitOtherBanksConsentSignInitDto signInitDto;
        // A null response throws.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(7403));
        DirectDebitOtherBanksConsentSignInitResponse data = (DirectDebitOtherBanksConsentSignInitResponse) baseResponse.getData();
        // Example: null data returns the fallback without calling
        // toDirectDebitOtherBanksConsentSignInitDto.
        return (data == null || (signInitDto = AgreementsDtoMapperKt.toDirectDebitOtherBanksConsentSignInitDto(data)) == null) ? new DirectDebitOtherBanksConsentSignInitDto("") : signInitDto;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
