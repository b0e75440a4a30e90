/*
 * Maps the BaseResponse of an application update to a TalteZoAppUpdateDto via toAppUpdateDto, and
 * updateApplication passes INSTANCE as its mapper.
 */
package app.taltezo;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.TalteZoAppUpdateResponse;
import no.mivarex.minbank.models.dto.TalteZoAppUpdateDto;
import no.mivarex.minbank.models.dto.TalteZoDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class UpdateAppMapper extends Lambda<TalteZoAppUpdateDto> implements Function1<BaseResponse<TalteZoAppUpdateResponse>, TalteZoAppUpdateDto> {
    public static final UpdateAppMapper INSTANCE = new UpdateAppMapper();

    UpdateAppMapper() {
        super(1);
    }

    public final TalteZoAppUpdateDto invoke(BaseResponse<TalteZoAppUpdateResponse> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(11987));
        TalteZoAppUpdateResponse data = baseResponse.getData();
        // As in the other mappers, null data returns null, so the mapped value can be null.
        return data != null ? TalteZoDtoMapperKt.toAppUpdateDto(data) : null;
    }
}
