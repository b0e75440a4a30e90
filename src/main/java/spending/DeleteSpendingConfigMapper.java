package spending;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Pass-through mapper for the delete-config reply. It holds no state, so one shared instance
 * serves every call.
 */
final class DeleteSpendingConfigMapper extends u_2 implements l_2 {
    public static final DeleteSpendingConfigMapper INSTANCE = new DeleteSpendingConfigMapper();

    DeleteSpendingConfigMapper() {
        super(1);
    }

    /**
     * Returns the very object it was given.
     */
    public final BaseResponse identity(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(7571));
        return baseResponse;
    }

    @Override
    public Object b0(Object obj) {
        return identity((BaseResponse) obj);
    }
}
