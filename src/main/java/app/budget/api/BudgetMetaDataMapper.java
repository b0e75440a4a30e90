/*
 * Maps a budget metadata response to a BudgetMetaDataDto of categories, frequencies and types, or
 * to null when the response carries no data. The one INSTANCE is reused as the mapper for every
 * metadata request.
 */
package app.budget.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BudgetMetaDataResponse;
import no.mivarex.minbank.models.dto.BudgetMetaDataDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class BudgetMetaDataMapper extends Lambda implements Function1 {
    public static final BudgetMetaDataMapper INSTANCE = new BudgetMetaDataMapper();

    BudgetMetaDataMapper() {
        super(1);
    }

    public final BudgetMetaDataDto map(BaseResponse<BudgetMetaDataResponse> response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(8968));
        BudgetMetaDataResponse data = response.getData();
        // The three lists go straight into the DTO constructor with no per-item mapping.
        return data != null ? new BudgetMetaDataDto(data.getCategories(), data.getFrequencies(), data.getTypes()) : null;
    }

    @Override
    public Object invoke(Object obj) {
        // Bridges the generic invoke to the typed map.
        return map((BaseResponse) obj);
    }
}
