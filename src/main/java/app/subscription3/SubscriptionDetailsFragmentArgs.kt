/*
 * Rebuilds the subscription details screen arguments from a Bundle. It reads subscriptionId and
 * then accountIdentifier, and throws IllegalArgumentException if either key is absent or the
 * string is null.
 */
package app.subscription3

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionDetailsFragmentArgs(
    val subscriptionId: Int,
    val accountIdentifier: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDetailsFragmentArgs {
            bundle.setClassLoader(SubscriptionDetailsFragmentArgs::class.java.classLoader)
            val __subscriptionId : Int
            if (bundle.containsKey("subscriptionId")) {
                // If a non-int value is stored under this key, getInt returns 0. Only a missing
                // key raises an error.
                __subscriptionId = bundle.getInt("subscriptionId")
            } else {
                throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
            }
            val __accountIdentifier : String?
            if (bundle.containsKey("accountIdentifier")) {
                // A stored value that is not a String also reads as null and is rejected below.
                __accountIdentifier = bundle.getString("accountIdentifier")
                if (__accountIdentifier == null) {
                    throw IllegalArgumentException("Argument \"accountIdentifier\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountIdentifier\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionDetailsFragmentArgs(__subscriptionId, __accountIdentifier)
        }
    }
}
