package no.mivarex.minbank.repository.api

import nd.l_2

@l_2
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
/**
 * Runtime retention lets reflection read this annotation on fields and parameters.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls
