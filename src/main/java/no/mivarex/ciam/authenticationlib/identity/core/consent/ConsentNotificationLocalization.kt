/*
 * Holds a consent notification's optional localization key, its substitution parameters and a
 * fallback text. It can be serialized with kotlinx and parcelled on Android, and compares by value
 * over all three fields.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import strings.StringLookup

@Serializable
@Parcelize
class ConsentNotificationLocalization(
    val params: List<String>? = null,
    val fallback: String? = null,
    val key: String? = null,
) : Parcelable {

    /**
     * Instances are equal only when params, fallback and key all match, and list equality checks
     * the elements in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentNotificationLocalization) return false

        if (params != other.params) return false
        if (fallback != other.fallback) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = params?.hashCode() ?: 0
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The opening text comes from StringLookup, and params prints as its list contents or as
        // null.
        return "${StringLookup.get(3825)}$params, fallback=$fallback, key=$key)"
    }

}
