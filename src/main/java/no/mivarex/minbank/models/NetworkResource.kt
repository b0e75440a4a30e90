package no.mivarex.minbank.models

/**
 * A generic data structure where loading, success and error states are
 * mutually exclusive and clearly correspond to some data fetched from a service.
 */
sealed class NetworkResource<T> {

    data class Success<T>(val data: T) : NetworkResource<T>()

    /**
     * Not a data class: it has no fields, so two Loading instances compare by identity.
     */
    class Loading<T> : NetworkResource<T>()

    data class Failure<T>(
        val typeFailure: TypeFailure
    ) : NetworkResource<T>()

}
