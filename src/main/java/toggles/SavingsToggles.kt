package toggles

import app.core.ConfigConstant

/** Written from its caller (the savings overview): the toggled extra savings link. */
object SavingsExtraLinkToggle : ConfigConstant<Boolean>(Boolean::class.java, "savings_extra_link", false)

/** Written from its caller (the savings overview): the second overview (primary and secondary chips). */
object SavingsOverviewV2Toggle : ConfigConstant<Boolean>(Boolean::class.java, "savings_overview_v2", false)
