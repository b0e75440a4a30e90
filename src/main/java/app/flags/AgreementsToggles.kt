package app.flags

import app.core.ConfigConstant

// The entries of the agreements hub (AgreementsViewModel), each shown while its toggle is on.

/** Shows the transfer (standing order) agreements entry. */
object TransferAgreementsToggle : ConfigConstant<Boolean>(Boolean::class.java, "agreements_transfer", true)

/** Shows the direct debit entry. */
object DirectDebitToggle : ConfigConstant<Boolean>(Boolean::class.java, "agreements_direct_debit", true)

/** Shows the standing order entry. */
object StandingOrderToggle : ConfigConstant<Boolean>(Boolean::class.java, "agreements_standing_order", true)

/** Shows the card agreements entry. */
object CardAgreementsToggle : ConfigConstant<Boolean>(Boolean::class.java, "agreements_cards", true)
