/*
 * Wraps a BroadcastFrameClock so that each frame is delivered no sooner than one interval after
 * the previous one, where the interval is one second divided by the current rate. scheduleFrame
 * computes the wait under the lock, then launches a coroutine in scope that sends the frame and
 * records its time. awaitNextFrame sets the rate to maxPending until its suspension is cancelled.
 */
package frameclock

import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

/**
 * Frame clock that paces frames to [initialFrameRate] frames per second, raised to [maxPending]
 * while [awaitNextFrame] is waiting.
 */
class ThrottledFrameClock(
    private val scope: CoroutineScope,
    private val initialFrameRate: Int = 5,
    private val maxPending: Int = 20,
    private val timeoutMillis: Long = 5000L,
    private val nanoTimeSource: () -> Long = DefaultNanoTime
) : MonotonicFrameClock {

    /**
     * BroadcastFrameClock calls scheduleFrame when new withFrameNanos awaiters arrive.
     */
    private val broadcastClock = BroadcastFrameClock { scheduleFrame() }

    private val lock = Any()

    /**
     * Starts at zero, so the first frame normally finds elapsed at least the interval and is sent
     * without delay.
     */
    private var lastFrameTime: Long = 0
    private var frameRate: Int = initialFrameRate
    private var pendingJob: CancellableContinuation<Unit>? = null

    private fun scheduleFrame() {
        val frameTime = nanoTimeSource()

        var elapsed: Long = 0
        var requiredInterval: Long = 0

        synchronized(lock) {
            elapsed = frameTime - lastFrameTime
            // At the default rate of 5 this is 200_000_000 ns, and at 20 it is 50_000_000 ns.
            requiredInterval = 1_000_000_000L / frameRate
        }

        scope.launch {
            if (elapsed < requiredInterval) {
                // Converts the remaining nanoseconds to milliseconds, truncating, so 120_500_000
                // ns waits 120 ms. A fresh timestamp is then taken.
                delay((requiredInterval - elapsed) / 1_000_000L)
                recordFrameTime(nanoTimeSource())
            } else {
                yield()
                recordFrameTime(frameTime)
            }
        }
    }

    private fun recordFrameTime(timeNanos: Long) {
        broadcastClock.sendFrame(timeNanos)
        synchronized(lock) { lastFrameTime = timeNanos }
    }

    suspend fun awaitNextFrame() =
        withTimeout(timeoutMillis) {
            // Cancels any earlier waiter first, which resets its state, so only the newest call
            // holds pendingJob.
            cancelPendingJob()
            // The continuation is never resumed here. It ends only through cancelPendingJob,
            // through caller cancellation, or when timeoutMillis expires and withTimeout throws.
            suspendCancellableCoroutine { cont ->
                synchronized(lock) {
                    frameRate = maxPending
                    pendingJob = cont
                }
                // Restores the initial rate and clears the job however the wait ends.
                cont.invokeOnCancellation {
                    synchronized(lock) {
                        frameRate = initialFrameRate
                        pendingJob = null
                    }
                }
            }
        }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) =
        broadcastClock.withFrameNanos(onFrame)


    fun cancelPendingJob() {
        synchronized(lock) { pendingJob?.cancel() }
    }

    private object DefaultNanoTime : () -> Long {
        override fun invoke(): Long = System.nanoTime()
    }

    companion object
}
