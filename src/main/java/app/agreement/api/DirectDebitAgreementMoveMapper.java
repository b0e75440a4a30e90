/*
 * Converts the move response into its dto, falling back to a dto built from an empty string when
 * the response has no data or the conversion returns null, so the result is never null.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksAgreementMoveResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementMoveDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DirectDebitAgreementMoveMapper extends Lambda implements Function1 {
    public static final DirectDebitAgreementMoveMapper INSTANCE = new DirectDebitAgreementMoveMapper();

    DirectDebitAgreementMoveMapper() {
        super(1);
    }

    public final DirectDebitOtherBanksAgreementMoveDto invoke(BaseResponse baseResponse) {
        DirectDebitOtherBanksAgreementMoveDto agreementMoveDto;
        // A null response throws before the data is read.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(3977));
        DirectDebitOtherBanksAgreementMoveResponse data = (DirectDebitOtherBanksAgreementMoveResponse) baseResponse.getData();
        // Example: null data short-circuits the || and returns the fallback without calling the
        // conversion.
        return (data == null || (agreementMoveDto = AgreementsDtoMapperKt.toDirectDebitOtherBanksAgreementMoveDto(data)) == null) ? new DirectDebitOtherBanksAgreementMoveDto("") : agreementMoveDto;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
