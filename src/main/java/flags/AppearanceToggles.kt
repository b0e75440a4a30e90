package flags

import app.core.ConfigConstant

/*
 * The optional entries of the appearance settings: the money-shake setting and the pride theme. Both
 * are off until the remote config turns them on.
 */
object MoneyShakeToggle : ConfigConstant<Boolean>(Boolean::class.java, "money_shake", false)

object PrideProgramToggle : ConfigConstant<Boolean>(Boolean::class.java, "pride_program", false)
