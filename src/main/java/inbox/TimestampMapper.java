/*
 * Singleton function applied by the inbox mapper's first sequence step. invoke casts each element
 * to InboxMessageDto and returns the parsed time paired with the message, and that time is what
 * the sort compares.
 */
package inbox;

import inboxdata.InboxMessageDto;

import kotlin.Pair;
import kotlin.TuplesKt;

import no.mivarex.minbank.common.util.DateUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * For each message, produces an item that holds the parsed timestamp in getFirst() and the message itself
 * in getSecond().
 */
final class TimestampMapper extends Lambda implements Function1 {
    public static final TimestampMapper INSTANCE;
    TimestampMapper() {
        super(1);
    }

    public final Pair toTimestamped(InboxMessageDto message) {
        Intrinsics.checkNotNullParameter(message, StringLookup.get(14479));
        // The sort comparator casts the first value to ZonedDateTime, so the parsed result must be
        // of that type.
        return TuplesKt.to(DateUtils.parseInstant$default(DateUtils.INSTANCE, message.getTimestamp(), null, 2, null), message);
    }

    @Override
    public Object invoke(Object o) {
        return toTimestamped((InboxMessageDto) o);
    }

    static {
        TimestampMapper mapper = new TimestampMapper();
        INSTANCE = mapper;
    }
}
