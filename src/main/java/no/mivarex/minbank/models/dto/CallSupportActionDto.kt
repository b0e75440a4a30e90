/*
 * Pairs a phone number with a button text for a call-support action.
 */
package no.mivarex.minbank.models.dto

data class CallSupportActionDto(
    val phoneNumber: String,
    val buttonText: String,
) {
}
