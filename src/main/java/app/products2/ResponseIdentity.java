package app.products2;

import no.mivarex.common.data.entity.response.BaseResponse;
import strings.StringLookup;
import ve.l_2;
import we.s_2;
import we.u_2;

/**
 * Passes the response through unchanged, so callers of getSigningRedirect receive the whole
 * BaseResponse.
 */
final class ResponseIdentity extends u_2 implements l_2 {
    public static final ResponseIdentity INSTANCE = new ResponseIdentity();

    ResponseIdentity() {
        super(1);
    }

    public final BaseResponse unwrapSigningResponse(BaseResponse it) {
        s_2.i(it, StringLookup.lookup(12944));
        return it;
    }

    @Override
    public Object b0(Object obj) {
        return unwrapSigningResponse((BaseResponse) obj);
    }
}
