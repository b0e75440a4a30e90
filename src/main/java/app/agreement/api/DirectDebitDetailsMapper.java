/*
 * Converts the response data into a DirectDebitDetailsDto, returning null rather than a default
 * when the response has no data.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DirectDebitDetailsResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;
import no.mivarex.minbank.models.dto.DirectDebitDetailsDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DirectDebitDetailsMapper extends Lambda implements Function1 {
    public static final DirectDebitDetailsMapper INSTANCE = new DirectDebitDetailsMapper();

    DirectDebitDetailsMapper() {
        super(1);
    }

    public final DirectDebitDetailsDto invoke(BaseResponse it) {
        // A null response throws; only null data is tolerated.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(5669));
        DirectDebitDetailsResponse data = (DirectDebitDetailsResponse) it.getData();
        if (data != null) {
            return AgreementsDtoMapperKt.toDirectDebitDetailsDto(data);
        }
        // No fallback dto, unlike the move, consent and sign mappers, so the result can be null.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
