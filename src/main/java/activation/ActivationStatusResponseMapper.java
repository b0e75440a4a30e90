/*
 * Reduces a raw status response to a TalvoVoStatusDto for the activation status flow, converting
 * the response data with toActivationStatusDto.
 */
package activation;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus;
import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatusResponse;
import no.mivarex.minbank.models.dto.brirozo.TalvoVoStatusDto;
import no.mivarex.minbank.models.dto.brirozo.TalvoVoStatusDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * Maps a BaseResponse whose data is an TalvoVoStatusResponse to a DTO. This never
 * returns null.
 */
final class ActivationStatusResponseMapper extends Lambda implements Function1 {
    public static final ActivationStatusResponseMapper instance = new ActivationStatusResponseMapper();

    ActivationStatusResponseMapper() {
        super(1);
    }

    public final TalvoVoStatusDto invoke(BaseResponse baseResponse) {
        // A null response throws here, before getData is read.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(1160));
        // The cast assumes the data is a TalvoVoStatusResponse; data of any other type throws
        // ClassCastException.
        TalvoVoStatusResponse talvoVoStatusResponse = (TalvoVoStatusResponse) baseResponse.getData();
        // Null data skips the conversion, so the DTO stays null and reaches the fallback below.
        TalvoVoStatusDto talvoVoStatusDto = talvoVoStatusResponse != null ? TalvoVoStatusDtoMapperKt.toActivationStatusDto(talvoVoStatusResponse) : null;
        if (talvoVoStatusDto != null) {
            return talvoVoStatusDto;
        }
        // Falls back to INACTIVE when the response carries no status
        return new TalvoVoStatusDto(TalvoVoStatus.INACTIVE);
    }

    @Override
    public Object invoke(Object obj) {
        // Bridge for callers that hold it as a Function1; it casts to BaseResponse first.
        return invoke((BaseResponse) obj);
    }
}
