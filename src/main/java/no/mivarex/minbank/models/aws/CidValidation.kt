/*
 * Defines four CID validation kinds, MOD10, MOD11, NUMERIC and NONE, as a fixed enum.
 */
package no.mivarex.minbank.models.aws

enum class CidValidation {
    MOD10,
    MOD11,
    NUMERIC,
    NONE,
}
