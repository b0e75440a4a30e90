/*
 * Turns a server response for hiding or unhiding a spending transaction into its DTO and exposes
 * this as a one-argument function object. invoke casts to BaseResponse and calls
 * toHideUnHideTransactionDto, which unwraps the payload and converts it through the shared
 * transaction DTO mapper.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingTransactionHideUnHideResponse;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingTransactionHideUnHideDto;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HideUnHideTransactionMapper extends Lambda implements Function1 {
    public static final HideUnHideTransactionMapper INSTANCE = new HideUnHideTransactionMapper();

    HideUnHideTransactionMapper() {
        // The Lambda base class is given arity 1 to match the single parameter of invoke.
        super(1);
    }

    public final SpendingTransactionHideUnHideDto toHideUnHideTransactionDto(BaseResponse baseResponse) {
        // Throws on a null response instead of returning null.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(475));
        // The payload is cast without a check, so a mismatched data type throws
        // ClassCastException.
        SpendingTransactionHideUnHideResponse spendingTransactionHideUnHideResponse = (SpendingTransactionHideUnHideResponse) baseResponse.getData();
        if (spendingTransactionHideUnHideResponse != null) {
            return SpendingTransactionDtoMapperKt.toTransactionHideUnHideDto(spendingTransactionHideUnHideResponse);
        }
        // An empty payload maps to null, not to an empty DTO.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toHideUnHideTransactionDto((BaseResponse) obj);
    }
}
