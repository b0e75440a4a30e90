/*
 * Declares a cancellable, awaitable job with a listener hook, plus a static helper that resolves
 * defaulted cancel arguments.
 */
package jobs;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

public interface Job {
    void setListener(Function1 function1);

    Object await(Object obj);

    Object awaitWith(Object obj, Continuation $completion);

    boolean isCancelled();

    boolean cancel(Throwable cause);

    abstract class JobDefaults {
        /**
         * Any non-null marker throws UnsupportedOperationException.
         */
        public static boolean cancel(Job job, Throwable cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringLookup.decode(5320));
            } else if ((mask & 1) != 0) {
                cause = null;
            }
            return job.cancel(cause);
        }
    }
}
