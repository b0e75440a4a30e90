/*
 * Converts the consent response into its dto, falling back to a dto of null, false and null when
 * the response has no data or the conversion yields null, so the result is never null.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksConsentDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DirectDebitOtherBanksConsentMapper extends Lambda implements Function1 {
    public static final DirectDebitOtherBanksConsentMapper INSTANCE = new DirectDebitOtherBanksConsentMapper();

    DirectDebitOtherBanksConsentMapper() {
        super(1);
    }

    public final DirectDebitOtherBanksConsentDto invoke(BaseResponse baseResponse) {
        DirectDebitOtherBanksConsentDto consentDto;
        // A null response throws.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(6447));
        DirectDebitOtherBanksConsentResponse data = (DirectDebitOtherBanksConsentResponse) baseResponse.getData();
        // Example: null data short-circuits and returns the fallback without calling the
        // conversion.
        return (data == null || (consentDto = AgreementsDtoMapperKt.toDirectDebitOtherBanksConsentDto(data)) == null) ? new DirectDebitOtherBanksConsentDto(null, false, null) : consentDto;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
