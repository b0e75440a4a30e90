/*
 * Holds the result of hiding one subscription on an account, with its reason.
 */
package no.mivarex.minbank.models.dto

data class SubscriptionHideDto(
    val accountIdentifier:String,
    val hideReason:String,
    val subscriptionId:String) {

}
