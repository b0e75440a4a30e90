/*
 * Maps a BaseResponse with a status response to a TalteZoAppStatusDto via toStatusDto, and
 * getApplication in the repository uses the shared INSTANCE as its mapper.
 */
package app.taltezo;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.TalteZoAppStatusResponse;
import no.mivarex.minbank.models.dto.TalteZoAppStatusDto;
import no.mivarex.minbank.models.dto.TalteZoDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AppStatusMapper extends Lambda<TalteZoAppStatusDto> implements Function1<BaseResponse<TalteZoAppStatusResponse>, TalteZoAppStatusDto> {
    public static final AppStatusMapper INSTANCE = new AppStatusMapper();

    AppStatusMapper() {
        super(1);
    }

    public final TalteZoAppStatusDto invoke(BaseResponse<TalteZoAppStatusResponse> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(12058));
        TalteZoAppStatusResponse data = baseResponse.getData();
        // Null data gives a null DTO, so a response without data still maps without an exception.
        return data != null ? TalteZoDtoMapperKt.toStatusDto(data) : null;
    }
}
