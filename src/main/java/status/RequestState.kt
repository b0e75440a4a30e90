package status

/**
 * The state of one request whose result a screen observes: loading, its data, or its failure.
 * Written from its callers (the Payments tab's direct-contact document).
 */
sealed class RequestState<T> {
    class Loading<T> : RequestState<T>()

    data class Success<T>(val data: T?) : RequestState<T>() {
        /** The profile details' name for [data]. */
        val value: T? get() = data
    }

    data class Failure<T>(val throwable: Throwable) : RequestState<T>()
}
