/*
 * Maps a BaseResponse with an info response to a TalteZoInfoDto via toInfoDto, and getLoanOffers
 * uses INSTANCE as the mapper for its getTalteZoInfo call.
 */
package app.taltezo;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.TalteZoInfoResponse;
import no.mivarex.minbank.models.dto.TalteZoDtoMapperKt;
import no.mivarex.minbank.models.dto.TalteZoInfoDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class InfoMapper extends Lambda<TalteZoInfoDto> implements Function1<BaseResponse<TalteZoInfoResponse>, TalteZoInfoDto> {
    public static final InfoMapper INSTANCE = new InfoMapper();

    InfoMapper() {
        super(1);
    }

    public final TalteZoInfoDto invoke(BaseResponse<TalteZoInfoResponse> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(12078));
        TalteZoInfoResponse data = baseResponse.getData();
        // Missing data maps to null instead of being passed to toInfoDto.
        return data != null ? TalteZoDtoMapperKt.toInfoDto(data) : null;
    }
}
