/*
 * Maps a parameters response to a CalculatorParametersDto for the repository's parameters flow,
 * giving null when the response has no data.
 */
package app.mortgage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterResponse;
import no.mivarex.minbank.models.dto.CalculatorParametersDto;
import no.mivarex.minbank.models.dto.CalculatorParametersDtoKt;

import strings.StringLookup;

final class ParametersMapper extends Lambda implements Function1 {
    public static final ParametersMapper INSTANCE = new ParametersMapper();

    ParametersMapper() {
        super(1);
    }

    public final CalculatorParametersDto invoke(BaseResponse response) {
        // The response must be non-null, but its data may be null.
        Intrinsics.checkNotNullParameter(response, StringLookup.get(11365));
        // The payload is cast to MortgageCalculatorParameterResponse; a different payload type
        // throws ClassCastException.
        MortgageCalculatorParameterResponse data = (MortgageCalculatorParameterResponse)response.getData();
        return data != null ? CalculatorParametersDtoKt.toCalculatorParametersDto(data) : null;
    }

    @Override
    public Object invoke(Object response) {
        return invoke((BaseResponse)response);
    }
}
