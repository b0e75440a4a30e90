package app.flags

import app.core.ConfigConstant

/** Shows the consent dashboard entry in the privacy settings. Off until the remote config says otherwise. */
object ConsentDashboardFlag : ConfigConstant<Boolean>(Boolean::class.java, "consent_dashboard", false)
