package featureflags

import app.core.ConfigConstant

/*
 * The loan details' action menu (downpayment, drawdown of a Rammelån) and each action's enabled
 * state. The remote-config keys and defaults are this branch's choice (they are not in the source).
 */
object LoanActionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "loan_actions", false)

object LoanDownpaymentToggle : ConfigConstant<Boolean>(Boolean::class.java, "loan_downpayment", false)

object LoanDrawdownToggle : ConfigConstant<Boolean>(Boolean::class.java, "loan_drawdown", false)
