package app.products2;

import no.mivarex.common.data.entity.response.BaseResponse;
import strings.StringLookup;
import ve.l_2;
import we.s_2;
import we.u_2;

/**
 * Passes the response through unchanged, so callers of getPollingEligibility receive the whole
 * BaseResponse, data included.
 */
final class PollingResponseIdentity extends u_2 implements l_2 {
    public static final PollingResponseIdentity INSTANCE = new PollingResponseIdentity();

    PollingResponseIdentity() {
        super(1);
    }

    public final BaseResponse unwrapPollingResponse(BaseResponse it) {
        s_2.i(it, StringLookup.lookup(12500));
        return it;
    }

    @Override
    public Object b0(Object obj) {
        return unwrapPollingResponse((BaseResponse) obj);
    }
}
