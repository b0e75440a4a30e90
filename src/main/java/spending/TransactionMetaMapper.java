package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingTransactionMetaResponse;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingTransactionMetaDto;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Turns the transaction metadata reply into a DTO. It holds no state, so one instance is shared.
 */
final class TransactionMetaMapper extends u_2 implements l_2 {
    public static final TransactionMetaMapper INSTANCE = new TransactionMetaMapper();

    TransactionMetaMapper() {
        super(1);
    }

    public final SpendingTransactionMetaDto toTransactionMetaDto(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(7635));
        // The cast throws ClassCastException if data holds another type. Null data gives null
        // rather than an error.
        SpendingTransactionMetaResponse spendingTransactionMetaResponse = (SpendingTransactionMetaResponse) baseResponse.getData();
        if (spendingTransactionMetaResponse != null) {
            return SpendingTransactionDtoMapperKt.toTransactionMetaDto(spendingTransactionMetaResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toTransactionMetaDto((BaseResponse) obj);
    }
}
