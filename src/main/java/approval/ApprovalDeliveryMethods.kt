package approval

import app.mappers.toDeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.minbank.models.dto.ConsentDeliveryMethod

/** The identity library's delivery method of a consent (ApprovalLaunchRoutine's consent data). */
fun toApprovalDeliveryMethod(method: ConsentDeliveryMethod): DeliveryMethod = method.toDeliveryMethod()
