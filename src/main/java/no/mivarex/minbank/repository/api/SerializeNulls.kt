/*
 * Marks fields or constructor parameters with a Moshi JSON qualifier, kept at runtime so adapters
 * can find it by reflection.
 */
package no.mivarex.minbank.repository.api

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls
