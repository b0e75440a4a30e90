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
         * Any non-null obj throws UnsupportedOperationException.
         */
        public static boolean cancel(Job job, Throwable cause, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringLookup.decode(5320));
            } else if ((i & 1) != 0) {
                cause = null;
            }
            return job.cancel(cause);
        }
    }
}
