/*
 * A Moshi qualifier marking a field or parameter whose null values SerializeNullsFactory writes
 * out.
 */
package no.mivarex.minbank.models.utils

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class SerializeNulls
