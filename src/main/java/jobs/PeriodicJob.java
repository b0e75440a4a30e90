/*
 * Job body tied to a coroutine context that cancels its own job once a result arrives and sends
 * exceptions that cancel does not accept on to ExceptionHandler.
 */
package jobs;

import kotlin.coroutines.CoroutineContext;

import coroutines.ExceptionHandler;

import kotlin.Unit;

final class PeriodicJob extends AbstractJob implements PeriodicJobHandle {
    public PeriodicJob(CoroutineContext params, Channel2 body) {
        super(params, body, true, true);
    }

    @Override
    public boolean isRunning() {
        return super.isRunning();
    }

    @Override
    protected void handleException(Throwable exception, boolean isLastCoroutine) {
        // Only when cancel rejects the exception and this is not the last coroutine is it handed
        // on.
        if (!getJob().cancel(exception)) {
            if (isLastCoroutine) {
                // don't propagate up
            } else {
                ExceptionHandler.handle(getCoroutineContext(), exception);
            }
        }
    }

    @Override
    public void processResult(Object result) {
        cancelTask((Unit) result);
    }

    protected void cancelTask(Unit result) {
        // Mask 1 makes the helper cancel with a null cause.
        Job.JobDefaults.cancel(getJob(), null, 1, null);
    }

}
