package flags

import app.core.ConfigConstant

/*
 * The three bottom tabs of the non-customer screen; a tab whose toggle is off stays in the menu but
 * is disabled. Each is on until the remote config turns it off.
 */
object FirstTabToggle : ConfigConstant<Boolean>(Boolean::class.java, "non_customer_first_tab", true)

object SecondTabToggle : ConfigConstant<Boolean>(Boolean::class.java, "non_customer_second_tab", true)

object ThirdTabToggle : ConfigConstant<Boolean>(Boolean::class.java, "non_customer_third_tab", true)
