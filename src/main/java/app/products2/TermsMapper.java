package app.products2;

import app.consent.TermsAndConditionsDto;
import app.products3.TermsAndConditionsMappersKt;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.TermsAndConditionsResponse;
import strings.StringLookup;
import ve.l_2;
import we.s_2;
import we.u_2;

final class TermsMapper extends u_2 implements l_2 {
    public static final TermsMapper INSTANCE = new TermsMapper();

    TermsMapper() {
        super(1);
    }

    /**
     * Returns null when the response has no data. Non-null data of any type other than
     * TermsAndConditionsResponse throws ClassCastException at the cast.
     */
    public final TermsAndConditionsDto toTermsDto(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(12564));
        TermsAndConditionsResponse termsAndConditionsResponse = (TermsAndConditionsResponse) baseResponse.getData();
        if (termsAndConditionsResponse != null) {
            return TermsAndConditionsMappersKt.toTermsAndConditionsDto(termsAndConditionsResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toTermsDto((BaseResponse) obj);
    }
}
