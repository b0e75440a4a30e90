package app.flags

import app.core.ConfigConstant

// The sections of the direct-debit overview (DirectDebitOverviewViewModel), each shown while its flag is on.

/** Shows the direct-debit proposals from other banks' payees. */
object OtherBanksFlag : ConfigConstant<Boolean>(Boolean::class.java, "direct_debit_proposals", true)

/** Enables the new-direct-debit button. */
object BanklauschFlag : ConfigConstant<Boolean>(Boolean::class.java, "direct_debit_new", true)

/** Shows the consent toggle and the agreements that can be moved from other banks. */
object AgreementMoveFlag : ConfigConstant<Boolean>(Boolean::class.java, "direct_debit_agreement_move", true)
