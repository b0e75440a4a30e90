/*
 * Gives the role of a postal address, either RESIDENCE or CONTACT.
 */
package no.mivarex.minbank.models.aws

enum class CustomerDetailsPostalAddressGroup {
    RESIDENCE,
    CONTACT,
}
