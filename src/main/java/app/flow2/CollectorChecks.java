package app.flow2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * Rethrows the exception unless it was raised for the given collector.
 */
public abstract class CollectorChecks {

    /**
     * Only the collector named as the exception's owner absorbs it; for any other collector it
     * propagates.
     */
    public static final void ensureExceptionOwner(AbortFlowException exception, FlowCollector collector) {

        if(exception.owner == collector) {// all ok
            return;
        } else {
            throw exception;
        }
    }
}
