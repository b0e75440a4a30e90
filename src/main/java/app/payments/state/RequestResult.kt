/*
 * Result code paired with an optional bundle of extra data.
 */
package app.payments.state

import android.os.Bundle

data class RequestResult(val resultCode: Int, val bundle: Bundle? = null)
