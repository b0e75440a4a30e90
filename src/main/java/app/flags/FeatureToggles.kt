package app.flags

import app.core.ConfigConstant

/**
 * The toggles of the transaction receipt features.
 */
object FeatureToggles {
    /** Lets the user attach a receipt to a booked transaction. */
    object RECEIPT_UPLOAD : ConfigConstant<Boolean>(Boolean::class.java, "receipt_upload", true)
}
