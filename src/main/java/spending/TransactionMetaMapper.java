/*
 * Converts a transaction meta response into a SpendingTransactionMetaDto and exposes this as a
 * one-argument function object. invoke casts to BaseResponse and calls toTransactionMetaDto, which
 * unwraps the payload and passes it to the shared transaction DTO mapper.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingTransactionMetaResponse;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingTransactionMetaDto;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TransactionMetaMapper extends Lambda implements Function1 {
    /**
     * A single stateless instance that all callers share.
     */
    public static final TransactionMetaMapper INSTANCE = new TransactionMetaMapper();

    TransactionMetaMapper() {
        super(1);
    }

    public final SpendingTransactionMetaDto toTransactionMetaDto(BaseResponse baseResponse) {
        // A null response throws here instead of producing null.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(7635));
        // This cast is unchecked, so a payload of the wrong type throws ClassCastException.
        SpendingTransactionMetaResponse spendingTransactionMetaResponse = (SpendingTransactionMetaResponse) baseResponse.getData();
        if (spendingTransactionMetaResponse != null) {
            return SpendingTransactionDtoMapperKt.toTransactionMetaDto(spendingTransactionMetaResponse);
        }
        // A missing payload yields null, which callers must handle.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toTransactionMetaDto((BaseResponse) obj);
    }
}
