/*
 * Lists push message kinds, each value spelled exactly like its constant name.
 */
package no.mivarex.minbank.business.fcm.models

enum class PushType (val value: String) {
    NEW_EINVOICE("NEW_EINVOICE") ,
    FAILED_PAYMENT("FAILED_PAYMENT"),
    PAYMENT_RECEIVE("PAYMENT_RECEIVE"),
    PAYMENT_CONSENT("PAYMENT_CONSENT"),
    MESSAGE("MESSAGE"),
    EINVOICE_FORWARD("EINVOICE_FORWARD"),
}
