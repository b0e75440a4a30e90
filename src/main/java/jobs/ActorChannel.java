/*
 * Declares send, receive, poll, iteration and select clauses for a coroutine channel, plus a
 * static helper that resolves defaulted arguments before calling cancelChannel.
 */
package jobs;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.selects.SelectClause;

import strings.StringLookup;

public interface ActorChannel {
    SelectClause getOnReceive();

    ChannelIterator iterator();

    SelectClause getOnSend();

    void cancelChannel(CancellationException cause);

    Object poll();

    Object receive(Continuation $completion);

    Object send(Continuation $completion);

    abstract class ChannelDefaults {
        /**
         * Any non-null marker throws UnsupportedOperationException.
         */
        public static void cancelChannel(ActorChannel actorChannel, CancellationException cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringLookup.decode(11590));
            } else if ((mask & 1) != 0) {
                cause = null;
            }
            actorChannel.cancelChannel(cause);
        }
    }
}
