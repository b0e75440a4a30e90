package flags

import app.core.ConfigConstant

/**
 * Shows international recipients beside the domestic ones in the recipient lists. On until the
 * remote config says otherwise.
 */
object InternationalRecipientsFlag : ConfigConstant<Boolean>(Boolean::class.java, "international_recipients", true)
