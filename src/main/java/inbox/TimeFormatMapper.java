package inbox;

import inboxdata.InboxMessageDto;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.time.ZonedDateTime;

import no.mivarex.minbank.common.util.DateUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * Builds a new item for each entry from DateUtils' formatted time string and the same
 * InboxMessageDto, so that getFirst() becomes the group key.
 */
final class TimeFormatMapper extends Lambda implements Function1 {
    public static final TimeFormatMapper INSTANCE;
    TimeFormatMapper() {
        super(1);
    }
    public final Pair formatTime(Pair date) {
        Intrinsics.checkNotNullParameter(date, StringLookup.get(14489));
        ZonedDateTime decimal = (ZonedDateTime) date.getFirst();
        InboxMessageDto amount = (InboxMessageDto) date.getSecond();
        return TuplesKt.to(DateUtils.INSTANCE.formatDateTime(decimal), amount);
    }

    @Override
    public Object invoke(Object o) {
        return formatTime((Pair) o);
    }

    static {
        TimeFormatMapper mapper = new TimeFormatMapper();
        INSTANCE = mapper;
    }
}
