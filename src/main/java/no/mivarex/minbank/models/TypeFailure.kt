/*
 * Sorts failures into forbidden, internal server and unknown kinds, each holding an optional
 * private Throwable cause. Data class equality compares that cause.
 */
package no.mivarex.minbank.models

sealed class TypeFailure(private val cause: Throwable?) {
    data class ForbiddenFailure(private val cause: Throwable?) : TypeFailure(cause)
    data class InternalServerFailure(private val cause: Throwable?) : TypeFailure(cause)
    data class UnknownFailure(private val cause: Throwable?) : TypeFailure(cause)
}
