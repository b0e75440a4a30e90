package no.mivarex.common.data.entity.response

/**
 * Kept at runtime so reflection can read the code from the annotated function.
 */
@Retention(AnnotationRetention.RUNTIME) // Annotation exists at runtime
@Target(AnnotationTarget.FUNCTION) // Can ONLY be used on functions
annotation class EndpointCode(val code: String)
