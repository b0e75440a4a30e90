/*
 * Defines two constants, PUBLIC_REGISTER and CUSTOMER, with no other members.
 */
package no.mivarex.minbank.models.aws

enum class CustomerDetailsSourceOfAddress {
    PUBLIC_REGISTER,
    CUSTOMER,
}
