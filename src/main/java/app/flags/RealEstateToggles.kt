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

/*
 * Written from its caller (WellaRelViewModel): the letter screen's switches for sharing the letter, the costs
 * row (its first-time-use switch; on: the costs screen is joined) and the two SSO actions. Keys and
 * defaults are this branch's choice.
 */
object ShareLetterToggle : ConfigConstant<Boolean>(Boolean::class.java, "wellarel_share_letter", true)

object FtuToggle : ConfigConstant<Boolean>(Boolean::class.java, "wellarel_costs", true)

object SsoActionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "wellarel_sso_actions", false)
