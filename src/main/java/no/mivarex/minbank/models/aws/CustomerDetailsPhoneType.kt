/*
 * These are the phone kinds, and a JSON string must match PHONE or MOBILE by name to decode.
 */
package no.mivarex.minbank.models.aws

enum class CustomerDetailsPhoneType {
    PHONE,
    MOBILE,
}
