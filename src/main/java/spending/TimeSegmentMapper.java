package spending;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Map spending time segment.
 */
final class TimeSegmentMapper extends u_2 implements l_2 {
    public static final TimeSegmentMapper INSTANCE = new TimeSegmentMapper();

    TimeSegmentMapper() {
        super(1);
    }

    /**
     * The cast to a raw List checks only that data is a List, not its element type. Null data
     * yields null.
     */
    public final List toTimeSegments(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(7663));
        List list = (List) baseResponse.getData();
        if (list != null) {
            return SpendingDtoMapperKt.toSpendingTimeSegmentDtos(list);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toTimeSegments((BaseResponse) obj);
    }
}
