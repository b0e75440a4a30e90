/*
 * Wraps an approval identifier string that is validated on construction and can be parcelled and
 * serialized.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JvmInline
value class ApprovalId(val value: String): Parcelable {

    init {
        // Accepts 1 to 199 characters. Any other length throws IllegalArgumentException.
        require(value.isNotEmpty()) { "The value cannot be empty." }
        require(value.length < 200) { "The value contained too many characters." }
    }
}
