package flags

import app.core.ConfigConstant

/*
 * The insurance overview's switches: the claims link opens the SSO claims page, and the promo card
 * is shown at the end of the list. Both are off until the remote config turns them on.
 */
object ClaimsSsoFlag : ConfigConstant<Boolean>(Boolean::class.java, "insurance_claims_sso", false)

object PromoCardFlag : ConfigConstant<Boolean>(Boolean::class.java, "insurance_promo_card", false)
