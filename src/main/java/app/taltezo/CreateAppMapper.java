/*
 * Maps the BaseResponse returned when an application is created into a TalteZoCreateAppDto via
 * toCreateAppDto, and createApplication passes INSTANCE as its mapper.
 */
package app.taltezo;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.TalteZoCreateAppResponse;
import no.mivarex.minbank.models.dto.TalteZoCreateAppDto;
import no.mivarex.minbank.models.dto.TalteZoDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CreateAppMapper extends Lambda<TalteZoCreateAppDto> implements Function1<BaseResponse<TalteZoCreateAppResponse>, TalteZoCreateAppDto> {
    public static final CreateAppMapper INSTANCE = new CreateAppMapper();

    CreateAppMapper() {
        super(1);
    }

    public final TalteZoCreateAppDto invoke(BaseResponse<TalteZoCreateAppResponse> baseResponse) {
        // A null response fails this check before getData is reached, while a response whose data
        // is null maps to null below.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(12003));
        TalteZoCreateAppResponse data = baseResponse.getData();
        return data != null ? TalteZoDtoMapperKt.toCreateAppDto(data) : null;
    }
}
