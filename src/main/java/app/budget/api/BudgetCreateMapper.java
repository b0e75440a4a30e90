/*
 * Converts a BaseResponse holding a BudgetCreateResponse into a BudgetCreatedDto that carries only
 * the budget id and sub-budget id. When the response has no data, it returns null. The single
 * INSTANCE is what gets passed wherever a one-argument mapper function is expected.
 */
package app.budget.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BudgetCreateResponse;
import no.mivarex.minbank.models.dto.BudgetCreatedDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class BudgetCreateMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final BudgetCreateMapper INSTANCE = new BudgetCreateMapper();

    BudgetCreateMapper() {
        super(1);
    }

    public final BudgetCreatedDto map(BaseResponse<BudgetCreateResponse> response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(8919));
        BudgetCreateResponse data = response.getData();
        // A response without data gives null, not an empty DTO.
        return data != null ? new BudgetCreatedDto(data.getBudgetId(), data.getSubBudgetId()) : null;
    }

    @Override
    public Object invoke(Object obj) {
        // Unchecked cast: an argument that is not a BaseResponse throws ClassCastException here.
        return map((BaseResponse) obj);
    }
}
