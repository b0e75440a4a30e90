package spending;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Turns the hierarchy reply into DTOs. CacheHierarchy runs the same conversion before saving.
 */
final class TransactionCategorisationMapper extends u_2 implements l_2 {
    public static final TransactionCategorisationMapper INSTANCE = new TransactionCategorisationMapper();

    TransactionCategorisationMapper() {
        super(1);
    }

    public final List toTransactionCategories(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(7484));
        // The cast to a raw List checks only that data is a List, not what its elements are. Null
        // data yields null.
        List list = (List) baseResponse.getData();
        if (list != null) {
            return SpendingTransactionDtoMapperKt.toCategorisationHierarchyDtos(list);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toTransactionCategories((BaseResponse) obj);
    }
}
