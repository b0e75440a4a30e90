/*
 * Two-value enum used as the phoneGroup of a contact phone.
 */
package no.mivarex.minbank.models.aws

enum class CustomerDetailsPhoneGroup {
    PRIMARY,
    ALTERNATIVE
}
