package no.mivarex.ciam.authenticationlib.identity.core.google.playIntegrity

import java.util.concurrent.TimeUnit

//Given a suspending function this will call it up to three times, using an exponential backoff between the tries
//The initial and max delay are configurable
interface FunctionRetrier {
    /**
     * Executes given function one time, then (if it fails with an IOException) retries it up to two more times based on exponential backoff
     * @returns The results of the given function or the error of the last try.
     */
    suspend fun retryThreeTimesWithExponentialBackoff(
            retryFunction: suspend () -> Any,
            initialDelayMillis: Long = TimeUnit.SECONDS.toMillis(5),
            maxDelayMillis: Long = TimeUnit.SECONDS.toMillis(20)
    ): Any
}
