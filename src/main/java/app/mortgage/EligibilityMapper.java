/*
 * Turns an eligibility response into a Boolean for the eligibility flow: the payload's eligible
 * flag, or null when the response has no data.
 */
package app.mortgage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.MortgageCalculatorEligibilityResponse;

import strings.StringLookup;

final class EligibilityMapper extends Lambda implements Function1 {
    public static final EligibilityMapper INSTANCE = new EligibilityMapper();

    EligibilityMapper() {
        super(1);
    }

    public final Boolean invoke(BaseResponse response) {
        // Only the response itself must be non-null; a response with null data yields null, never
        // false.
        Intrinsics.checkNotNullParameter(response, StringLookup.get(9617));
        MortgageCalculatorEligibilityResponse data = (MortgageCalculatorEligibilityResponse)response.getData();
        return data != null ? Boolean.valueOf(data.isEligible()) : null;
    }

    @Override
    public Object invoke(Object response) {
        return invoke((BaseResponse)response);
    }
}
