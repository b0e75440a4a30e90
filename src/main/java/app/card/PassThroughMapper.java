package app.card;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Returns the response object itself, so callers get the whole response rather than only its data.
 */
final class PassThroughMapper extends u_2 implements l_2 {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    PassThroughMapper() {
        super(1);
    }

    public final BaseResponse map(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.get(11318));
        return baseResponse;
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }
}
