/*
 * Defines three app scope constants; their declaration order fixes each ordinal value.
 */
package no.mivarex.common.environment.config

enum class AppScope {
    DNB_MOBILBANK,
    SBANKEN,
    SPARE
}
