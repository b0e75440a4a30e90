/*
 * Lists the three values that InsuranceCatalogueResponse.authenticationType can hold.
 */
package no.mivarex.minbank.models.aws

enum class InsuranceAuthType {
    FREMTIND,
    MOBILE,
    UNKNOWN
}
