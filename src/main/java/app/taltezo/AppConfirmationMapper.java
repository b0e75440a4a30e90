/*
 * Turns a BaseResponse carrying a confirmation response into a TalteZoAppConfirmationDto, and the
 * repository's confirmApplication passes it to remoteFlow$default as its mapper. The shared
 * INSTANCE holds no state, so the same object serves every call.
 */
package app.taltezo;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.TalteZoAppConfirmationResponse;
import no.mivarex.minbank.models.dto.TalteZoAppConfirmationDto;
import no.mivarex.minbank.models.dto.TalteZoDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AppConfirmationMapper extends Lambda<TalteZoAppConfirmationDto> implements Function1<BaseResponse<TalteZoAppConfirmationResponse>, TalteZoAppConfirmationDto> {
    public static final AppConfirmationMapper INSTANCE = new AppConfirmationMapper();

    AppConfirmationMapper() {
        super(1);
    }

    public final TalteZoAppConfirmationDto invoke(BaseResponse<TalteZoAppConfirmationResponse> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(12069));
        TalteZoAppConfirmationResponse data = baseResponse.getData();
        // A response whose data is null maps to null rather than throwing; otherwise
        // toConfirmationDto does the conversion.
        return data != null ? TalteZoDtoMapperKt.toConfirmationDto(data) : null;
    }
}
