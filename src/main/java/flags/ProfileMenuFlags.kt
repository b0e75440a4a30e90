package flags

import app.core.ConfigConstant

/*
 * The entries of the profile menu and the profile image tap. Each menu entry is on until the remote
 * config turns it off; the promotion logging and the image tap are off until it turns them on.
 */
object PromotionsMenuFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_promotions_menu", true)

object ProgramMenuFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_program_menu", true)

object SavingsMenuFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_savings_menu", true)

object CardsMenuFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_cards_menu", true)

object LoansMenuFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_loans_menu", true)

object PensionMenuFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_pension_menu", true)

object InsuranceMenuFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_insurance_menu", true)

object PromotionsLoggingFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_promotions_logging", false)

object ProfileImageTapFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_image_tap", false)
