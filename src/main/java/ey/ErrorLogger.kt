package ey

import timber.log.Timber

/** Written from its caller (the Payments tab): logs a message about an unexpected state, at debug level. */
object ErrorLogger {
    fun debug(message: String) = Timber.d(message)
}
