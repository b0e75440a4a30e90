/*
 * Two ways a consent can be delivered: push notification or app switch.
 */
package no.mivarex.minbank.models.dto

enum class ConsentDeliveryMethod {
    PushNotification,
    AppSwitch
}
