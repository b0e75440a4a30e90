/*
 * Calls a suspending function up to three times, pausing with a doubling delay after each
 * IOException on the first two tries.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.playIntegrity

import timber.log.Timber
import kotlinx.coroutines.delay
import java.io.IOException

class FunctionRetrierImpl : FunctionRetrier {

    override suspend fun retryThreeTimesWithExponentialBackoff(
            retryFunction: suspend () -> Any,
            initialDelayMillis: Long,
            maxDelayMillis: Long
    ): Any {
        var currentDelay = initialDelayMillis
        val factor = 2.0

        // Only IOException is caught, so any other exception escapes on the first try. The third
        // call below is not caught, so its IOException reaches the caller. With the defaults the
        // waits are 5000 ms and then 10000 ms.
        repeat(2) {
            try {
                return retryFunction()
            } catch (e: IOException) {
                Timber.d(e, "Function encountered a network exception. Retry delay is $currentDelay")
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
            }
        }
        return retryFunction()
    }

}
