/*
 * Declares a Flow that can be produced again with a given coroutine context, buffer capacity and
 * overflow policy, plus a static helper.
 */
package app.flow2;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public interface ChannelFlow extends Flow {
    Flow produce(
            CoroutineContext context,
            int capacity,
            BufferOverflow onBufferOverflow
    );

    // Fills in the defaults selected by the mask before calling produce.
    public static abstract class ChannelFlowDefaults {


        /**
         * Bit 1 replaces the context with EmptyCoroutineContext, bit 2 sets the capacity to -3,
         * and bit 4 sets the overflow policy to SUSPEND. For example, mask 5 keeps the given
         * capacity and resets the other two. A non-null thiz throws UnsupportedOperationException
         * before produce is reached.
         */
        public static Flow produce(
                ChannelFlow flow,
                CoroutineContext context11,
                int capacity11,
                BufferOverflow onBufferOverflow11,
                int mask,
                Object thiz
        ) {

            if ((mask & 1) != 0)
                context11 = EmptyCoroutineContext.INSTANCE;

            if ((mask & 2) != 0)
                capacity11 = -3;

            if ((mask & 4) != 0)
                onBufferOverflow11 = BufferOverflow.SUSPEND;

            if (thiz != null)
                throw new UnsupportedOperationException(StringLookup.a(10787));

            return flow.produce(context11, capacity11, onBufferOverflow11);
        }
    }
}
