package app.mappers

import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.minbank.models.dto.ConsentDeliveryMethod

/** The identity library's form of a consent's delivery method. */
fun ConsentDeliveryMethod.toDeliveryMethod(): DeliveryMethod = when (this) {
    ConsentDeliveryMethod.PushNotification -> DeliveryMethod.PushNotification
    ConsentDeliveryMethod.AppSwitch -> DeliveryMethod.AppSwitch
}
