package inbox;

import inboxdata.InboxMessageDto;

import ge.t_2;
import ge.z;

import no.mivarex.minbank.common.util.DateUtils;

import ve.l_2;

import we.s_2;
import we.u_2;

import strings.StringLookup;

/**
 * For each message, produces an item that holds the parsed timestamp in a() and the message itself
 * in b().
 */
final class TimestampMapper extends u_2 implements l_2 {
    public static final TimestampMapper INSTANCE;
    TimestampMapper() {
        super(1);
    }

    public final t_2 toTimestamped(InboxMessageDto message) {
        s_2.i(message, StringLookup.get(14479));
        // The second parseDateTime argument is left at its default.
        return z.a(DateUtils.parseDateTime$default(DateUtils.INSTANCE, message.getTimestamp(), null, 2, null), message);
    }

    @Override
    public Object b0(Object o) {
        return toTimestamped((InboxMessageDto) o);
    }

    static {
        TimestampMapper mapper = new TimestampMapper();
        INSTANCE = mapper;
    }
}
