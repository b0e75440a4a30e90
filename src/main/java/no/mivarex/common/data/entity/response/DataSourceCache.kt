package no.mivarex.common.data.entity.response

/**
 * Kept at runtime so reflection can read it; -1 is used when no expiry is given.
 */
@Retention(AnnotationRetention.RUNTIME) // Annotation exists at runtime
@Target(AnnotationTarget.FUNCTION) // Can ONLY be used on functions
annotation class DataSourceCache(
    val expireTimeInMinutes: Long = -1L
)
