/*
 * Maps an edit-budget response to a BudgetEditedDto. The ids, the over-spent flag and the spending
 * status are copied as they are. The three money fields are each converted through
 * MoneyMapperKt.responseToDto. A response with no data yields null.
 */
package app.budget.api;

import app.money.MoneyMapperKt;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BudgetEditResponse;
import no.mivarex.minbank.models.dto.BudgetEditedDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class BudgetEditMapper extends Lambda implements Function1 {
    public static final BudgetEditMapper INSTANCE = new BudgetEditMapper();

    BudgetEditMapper() {
        super(1);
    }

    public final BudgetEditedDto map(BaseResponse<BudgetEditResponse> response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(8898));
        BudgetEditResponse data = response.getData();
        // Budget, spent and remaining amounts go through the same converter and keep that order in
        // the constructor. The ids come first and the two status values come last.
        return data != null ? new BudgetEditedDto(data.getBudgetId(), data.getSubBudgetId(), MoneyMapperKt.responseToDto(data.getBudgetAmount()), MoneyMapperKt.responseToDto(data.getSpentAmount()), MoneyMapperKt.responseToDto(data.getRemainingAmount()), data.isBudgetOverSpent(), data.getSpendingStatus()) : null;
    }

    @Override
    public Object invoke(Object obj) {
        // Bridges the untyped Function1 call to the typed map; a wrong argument type fails with
        // ClassCastException.
        return map((BaseResponse) obj);
    }
}
