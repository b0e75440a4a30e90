package app.remoteconfig2

import app.core.ConfigConstant

/**
 * Remote config entries read by name: MAX_POLLING_ATTEMPTS is the polling cap (LongConstant5A, the
 * cap ReceiptPoller reads too).
 */
object FeatureToggle {
    @Suppress("UNCHECKED_CAST")
    val MAX_POLLING_ATTEMPTS: ConfigConstant<Long> = LongConstant5A.INSTANCE as ConfigConstant<Long>
}
