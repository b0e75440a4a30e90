/*
 * Converts a BaseResponse carrying a TermsAndConditionsResponse into a TermsAndConditionsDto, as a
 * singleton one-argument Kotlin function; getProductsByType passes INSTANCE to fetch.
 */
package app.products2;

import app.consent.TermsAndConditionsDto;
import app.products3.TermsAndConditionsMappersKt;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TermsMapper extends Lambda implements Function1 {
    public static final TermsMapper INSTANCE = new TermsMapper();

    TermsMapper() {
        super(1);
    }

    public final TermsAndConditionsDto toTermsDto(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(12564));
        // The payload is cast to TermsAndConditionsResponse, so a different data type throws
        // ClassCastException here; absent data skips the converter and yields null.
        TermsAndConditionsResponse termsAndConditionsResponse = (TermsAndConditionsResponse) baseResponse.getData();
        if (termsAndConditionsResponse != null) {
            return TermsAndConditionsMappersKt.toTermsAndConditionsDto(termsAndConditionsResponse);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toTermsDto((BaseResponse) obj);
    }
}
