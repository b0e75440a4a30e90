package flags

import app.core.ConfigConstant

/*
 * The toggles that the profile screen reads by name. profileRefresh: the profile loads its customer details when the
 * screen opens (on until the remote config turns it off); off, only placeholders show until a refresh.
 */
object FeatureFlags {
    val profileRefresh: ConfigConstant<Boolean> = ProfileRefreshFlag
}

object ProfileRefreshFlag : ConfigConstant<Boolean>(Boolean::class.java, "profile_refresh", true)
