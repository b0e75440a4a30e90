package no.mivarex.common.data.entity.response

/**
 * Marker with no members; only its presence on a function is visible at runtime.
 */
@Retention(AnnotationRetention.RUNTIME) // Annotation exists at runtime
@Target(AnnotationTarget.FUNCTION) // Can ONLY be used on functions
annotation class NullableBodyResponse
