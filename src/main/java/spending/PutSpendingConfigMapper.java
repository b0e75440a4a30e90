package spending;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Pass-through mapper for the put-config reply. It holds no state, so one shared instance serves
 * every call.
 */
final class PutSpendingConfigMapper extends u_2 implements l_2 {
    public static final PutSpendingConfigMapper INSTANCE = new PutSpendingConfigMapper();

    PutSpendingConfigMapper() {
        super(1);
    }

    /**
     * Returns the very object it was given.
     */
    public final BaseResponse identity(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(2077));
        return baseResponse;
    }

    @Override
    public Object b0(Object obj) {
        return identity((BaseResponse) obj);
    }
}
