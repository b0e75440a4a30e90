/*
 * Enumerates the criteria an agreement search can use; the constants carry no data.
 */
package no.mivarex.minbank.models.aws

enum class AgreementSearchCriteria {
    CONTAINS,
    STARTS_WITH,
    EQUALS
}
