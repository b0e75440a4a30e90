/*
 * Unwraps a response whose payload is a list of categories and converts it into categorisation
 * hierarchy DTOs, exposed as a one-argument function object. invoke casts to BaseResponse and
 * delegates to toTransactionCategories.
 */
package spending;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TransactionCategorisationMapper extends Lambda implements Function1 {
    public static final TransactionCategorisationMapper INSTANCE = new TransactionCategorisationMapper();

    TransactionCategorisationMapper() {
        super(1);
    }

    public final List toTransactionCategories(BaseResponse baseResponse) {
        // Throws if the response is null.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(7484));
        // A raw cast: list elements are not checked here, but a payload that is not a List throws
        // ClassCastException.
        List list = (List) baseResponse.getData();
        if (list != null) {
            // The whole list, even an empty one, goes to the shared mapper.
            return SpendingTransactionDtoMapperKt.toCategorisationHierarchyDtos(list);
        }
        // A null payload maps to a null result.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toTransactionCategories((BaseResponse) obj);
    }
}
