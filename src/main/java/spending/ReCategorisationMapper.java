/*
 * Turns a re-categorisation response into a SpendingReCategorisationDto and exposes this as a
 * one-argument function object. invoke casts to BaseResponse and calls toReCategorisationDto,
 * which unwraps the payload and converts it through the shared transaction DTO mapper.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingReCategorisationResponse;
import no.mivarex.minbank.models.dto.SpendingReCategorisationDto;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReCategorisationMapper extends Lambda implements Function1 {
    public static final ReCategorisationMapper INSTANCE = new ReCategorisationMapper();

    ReCategorisationMapper() {
        // Arity 1 matches the single argument of invoke.
        super(1);
    }

    public final SpendingReCategorisationDto toReCategorisationDto(BaseResponse baseResponse) {
        // Throws on a null response argument.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(1067));
        // If the payload is not a SpendingReCategorisationResponse, this cast throws
        // ClassCastException.
        SpendingReCategorisationResponse spendingReCategorisationResponse = (SpendingReCategorisationResponse) baseResponse.getData();
        if (spendingReCategorisationResponse != null) {
            return SpendingTransactionDtoMapperKt.toReCategorisationDto(spendingReCategorisationResponse);
        }
        // A missing payload gives null rather than an exception.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toReCategorisationDto((BaseResponse) obj);
    }
}
