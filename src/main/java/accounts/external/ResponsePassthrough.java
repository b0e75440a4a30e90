package accounts.external;

import no.mivarex.common.data.entity.response.BaseResponse;

import ve.l_2;

import we.s_2;
import we.u_2;

import static strings.StringLookup.lookup;

/**
 * Mapper for logout. Callers see the whole BaseResponse rather than only its data.
 */
final class ResponsePassthrough extends u_2 implements l_2 {
    public static final ResponsePassthrough INSTANCE = new ResponsePassthrough();

    ResponsePassthrough() {
        super(1);
    }

    public final BaseResponse map(BaseResponse baseResponse) {
        s_2.i(baseResponse, lookup(8713));
        return baseResponse;
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }
}
