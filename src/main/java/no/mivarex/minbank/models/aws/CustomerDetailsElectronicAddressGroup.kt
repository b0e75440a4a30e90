/*
 * Two-value enum used as electronicAddressGroup in address responses.
 */
package no.mivarex.minbank.models.aws

enum class CustomerDetailsElectronicAddressGroup {
    PRIMARY,
    ALTERNATIVE
}
