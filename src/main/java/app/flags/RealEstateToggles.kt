package app.flags

import app.core.ConfigConstant

/*
 * Written from its caller (RealEstateViewModel; they stood nowhere): the property screen's switches for the
 * insurance promo card and link, the mortgage calculator card, and the extra SSO link. The keys and defaults
 * are this branch's choice; the source does not have them.
 */
object InsuranceToggle : ConfigConstant<Boolean>(Boolean::class.java, "real_estate_insurance", true)

object MortgageCalculatorToggle : ConfigConstant<Boolean>(Boolean::class.java, "mortgage_calculator", true)

object SsoLinkToggle : ConfigConstant<Boolean>(Boolean::class.java, "real_estate_sso_link", false)
