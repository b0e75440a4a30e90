package app.products2;

import app.consent.AccountStatus;
import app.products3.OpenAccountMappersKt;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.OpenAccountResponse;
import strings.StringLookup;
import ve.l_2;
import we.s_2;
import we.u_2;

final class OpenAccountMapper extends u_2 implements l_2 {
    public static final OpenAccountMapper INSTANCE = new OpenAccountMapper();

    OpenAccountMapper() {
        super(1);
    }

    /**
     * Returns null when the response has no data. Non-null data of any type other than
     * OpenAccountResponse throws ClassCastException at the cast.
     */
    public final AccountStatus toOpenAccountDto(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(12586));
        OpenAccountResponse openAccountResponse = (OpenAccountResponse) baseResponse.getData();
        if (openAccountResponse != null) {
            return OpenAccountMappersKt.toOpenAccountDto(openAccountResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toOpenAccountDto((BaseResponse) obj);
    }
}
