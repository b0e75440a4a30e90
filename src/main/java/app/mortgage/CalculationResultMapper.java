/*
 * Maps a calculation response to a CalculationResultDto for the repository's calculation flow, and
 * returns null instead of throwing when the response carries no data.
 */
package app.mortgage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateResponse;
import no.mivarex.minbank.models.dto.CalculationResultDto;
import no.mivarex.minbank.models.dto.CalculationResultDtoKt;

import strings.StringLookup;

final class CalculationResultMapper extends Lambda implements Function1 {
    public static final CalculationResultMapper INSTANCE = new CalculationResultMapper();

    CalculationResultMapper() {
        super(1);
    }

    public final CalculationResultDto invoke(BaseResponse response) {
        // Fails fast on a null response; a response whose data is null is allowed and yields null.
        Intrinsics.checkNotNullParameter(response, StringLookup.get(9558));
        // The cast expects a MortgageCalculatorCalculateResponse payload; any other payload type
        // throws ClassCastException.
        MortgageCalculatorCalculateResponse data = (MortgageCalculatorCalculateResponse)response.getData();
        return data != null ? CalculationResultDtoKt.toCalculationResultDto(data) : null;
    }

    @Override
    public Object invoke(Object response) {
        return invoke((BaseResponse)response);
    }
}
