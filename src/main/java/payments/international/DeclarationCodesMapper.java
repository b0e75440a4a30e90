/*
 * Single-argument function that the repository passes to RemoteResponseMapper.remoteFlow to turn a
 * BaseResponse into an InternationalDeclarationCodesDto. invoke casts its untyped argument and
 * delegates to mapDeclarationCodes.
 */
package payments.international;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.brirozo.InternationalDeclarationCodesResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalDeclarationCodesDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalDeclarationCodesDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeclarationCodesMapper extends Lambda implements Function1 {
    public static final DeclarationCodesMapper INSTANCE = new DeclarationCodesMapper();

    DeclarationCodesMapper() {
        super(1);
    }

    public final InternationalDeclarationCodesDto mapDeclarationCodes(BaseResponse data) {
        Intrinsics.checkNotNullParameter(data, StringLookup.lookup(738));
        // The payload cast is unchecked, so a payload of another type throws ClassCastException. A
        // null payload makes the result null instead of a DTO.
        InternationalDeclarationCodesResponse codesResponse = (InternationalDeclarationCodesResponse) data.getData();
        return codesResponse != null ? InternationalDeclarationCodesDtoMapperKt
                .toDeclarationCodesDto(codesResponse) : null;
    }

    @Override
    public Object invoke(Object assistedParam1) {
        return mapDeclarationCodes((BaseResponse) assistedParam1);
    }
}
