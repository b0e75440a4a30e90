/*
 * EMAIL is the only constant, so only that electronicAddressType value can be read.
 */
package no.mivarex.minbank.models.aws

enum class CustomerDetailsElectronicAddressType {
    EMAIL
}
