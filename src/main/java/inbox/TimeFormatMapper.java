package inbox;

import inboxdata.InboxMessageDto;

import ge.t_2;
import ge.z;

import java.time.ZonedDateTime;

import no.mivarex.minbank.common.util.DateUtils;

import ve.l_2;

import we.s_2;
import we.u_2;

import strings.StringLookup;

/**
 * Builds a new item for each entry from DateUtils' formatted time string and the same
 * InboxMessageDto, so that a() becomes the group key.
 */
final class TimeFormatMapper extends u_2 implements l_2 {
    public static final TimeFormatMapper INSTANCE;
    TimeFormatMapper() {
        super(1);
    }
    public final t_2 formatTime(t_2 date) {
        s_2.i(date, StringLookup.get(14489));
        ZonedDateTime decimal = (ZonedDateTime) date.a();
        InboxMessageDto amount = (InboxMessageDto) date.b();
        return z.a(DateUtils.INSTANCE.formatTime(decimal), amount);
    }

    @Override
    public Object b0(Object o) {
        return formatTime((t_2) o);
    }

    static {
        TimeFormatMapper mapper = new TimeFormatMapper();
        INSTANCE = mapper;
    }
}
