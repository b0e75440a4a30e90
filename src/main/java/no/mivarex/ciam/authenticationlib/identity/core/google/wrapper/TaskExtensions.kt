package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Converts this [Task] instance into a [Deferred].
 *
 * The Task has a single final result and Deferred also has a single
 * result or an exception so the conversion sets up a minimal one-way
 * flow from this [Task].
 *
 * When the Task succeeds, the Deferred gets the same result as the Task.
 *
 * When the Task fails, the Deferred gets the corresponding exception
 * from the Task.
 *
 * When the Deferred is cancelled, this Task continues and its outcome is discarded.
 */
fun <T : Any> Task<T>.asDeferred(): Deferred<T> {
    // fast path
    if (isComplete) {
        // An already finished task is resolved at once without registering a listener.
        val e = exception
        return CompletableDeferred<T>().apply {
            if (e == null) {
                // A cancelled task carries no exception, so the Deferred is cancelled rather than
                // completed from a result.
                if (isCanceled) {
                    cancel()
                } else {
                    complete(result)
                }
            } else {
                completeExceptionally(e)
            }
        }
    }

    // slow path
    val result = CompletableDeferred<T>()
    // Without an executor this listener runs on the main thread. If the Deferred was cancelled
    // first, the later complete call is ignored.
    addOnCompleteListener {
        val e = it.exception
        if (e == null) {
            if (isCanceled) {
                result.cancel()
            } else {
                result.complete(it.result)
            }
        } else {
            result.completeExceptionally(e)
        }
    }
    return result
}
