package no.mivarex.ciam.authenticationlib.identity.core.util

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield
import strings.StringLookup

/**
 * Tracks at most one task; callers either replace it or share its result.
 */
class ControlledRunner<T> {
    private val currentTask = AtomicReference<Deferred<T>?>(null)

    companion object {
        init {
            StringLookup.load(ControlledRunner::class.java, 319)
        }
    }

    suspend fun cancelPreviousThenRun(block: suspend () -> T): T {
        // Attempt to cancel pending task, if one exists
        val previousTask = currentTask.get()
        // Another caller may still install a task after this; the loop below handles that race.
        previousTask?.cancelAndJoin()

        return coroutineScope {
            // Create a new one
            val newTask = async(start = CoroutineStart.LAZY) {
                block()
            }
            // Set the current task to null after it's done
            newTask.invokeOnCompletion {
                currentTask.compareAndSet(newTask, null)
            }
            while (true) {
                // Try and CAS; if we succeed, we're the only task and can continue
                if (currentTask.compareAndSet(null, newTask)) return@coroutineScope newTask.await()
                // If we fail, a new task has been inserted: cancel and try again
                currentTask.get()?.cancelAndJoin()
                // Gives other coroutines a chance to run before retrying the swap.
                yield()
            }
            // Unreachable
            error("Unreachable")
        }
    }

    suspend fun joinPreviousOrRun(block: suspend () -> T): T {
        val previousTask = currentTask.get()
        // An ongoing task's result is shared instead of running block again.
        if (previousTask != null) return previousTask.await()

        return coroutineScope {
            // Create a new one
            val newTask = async(start = CoroutineStart.LAZY) {
                block()
            }

            newTask.invokeOnCompletion { currentTask.compareAndSet(newTask, null) }
            while (true) {
                // Try and CAS
                if (currentTask.compareAndSet(null, newTask)) {
                    return@coroutineScope newTask.await()
                }
                // If we fail, we can await the other running task
                val ongoingTask = currentTask.get()
                if (ongoingTask != null) {
                    // The lazy task never started; cancelling it lets the scope finish without
                    // running block.
                    newTask.cancel()
                    return@coroutineScope ongoingTask.await()
                }

                yield()
            }
            // Unreachable
            error("Unreachable")
        }
    }
}
