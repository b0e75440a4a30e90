package flags

import app.core.ConfigConstant

/*
 * Swipe actions on the spending transaction rows: left swipe re-categorises, right swipe hides or
 * shows the transaction. Each is on until the remote config turns it off.
 */
object LeftSwipeFeature : ConfigConstant<Boolean>(Boolean::class.java, "spending_left_swipe", true)

object RightSwipeFeature : ConfigConstant<Boolean>(Boolean::class.java, "spending_right_swipe", true)
