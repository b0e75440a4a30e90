package featuretoggles

import app.core.ConfigConstant

/*
 * The toggles of the spending overview's sections. Each is on unless the remote config says
 * otherwise.
 */

/** Lets the user add a budget from the overview's budget carousel. */
object AddBudgetToggle : ConfigConstant<Boolean>(Boolean::class.java, "add_budget", true)

/** Shows the budget section on the spending overview. */
object BudgetOverviewToggle : ConfigConstant<Boolean>(Boolean::class.java, "budget_overview", true)

/** Shows the money in and out graph on the spending overview. */
object MoneyInOutToggle : ConfigConstant<Boolean>(Boolean::class.java, "money_in_out", true)

/** Shows the tag entry on the spending overview. */
object TagOverviewToggle : ConfigConstant<Boolean>(Boolean::class.java, "tag_overview", true)

/** Shows the uncategorised transactions entry on the spending overview. */
object UncategorisedToggle : ConfigConstant<Boolean>(Boolean::class.java, "uncategorised", true)

/** Moving a transaction from the spending transactions screen opens the sheet with suggested categories (the flag FeatureFlag.SUGGESTED_RECATEGORISATION reads); off unless the remote config turns it on. */
object RecategorisationToggle : ConfigConstant<Boolean>(Boolean::class.java, "suggested_recategorisation", false)

/** A spending transaction's row opens its details. */
object TransactionDetailsToggle : ConfigConstant<Boolean>(Boolean::class.java, "spending_transaction_details", true)
