/*
 * Unwraps a response whose payload is a list of time segments and converts the whole list into
 * segment DTOs, exposed as a one-argument function object. invoke casts its argument to
 * BaseResponse and delegates to toTimeSegments.
 */
package spending;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Map spending time segment.
 */
final class TimeSegmentMapper extends Lambda implements Function1 {
    public static final TimeSegmentMapper INSTANCE = new TimeSegmentMapper();

    TimeSegmentMapper() {
        super(1);
    }

    public final List toTimeSegments(BaseResponse baseResponse) {
        // Throws for a null response.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(7663));
        // The raw List cast does not check the element types; a payload that is not a List throws.
        List list = (List) baseResponse.getData();
        // An empty list is not null, so it is still passed on for conversion.
        if (list != null) {
            return SpendingDtoMapperKt.toSpendingTimeSegmentDtos(list);
        }
        // Only a missing payload gives null.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toTimeSegments((BaseResponse) obj);
    }
}
