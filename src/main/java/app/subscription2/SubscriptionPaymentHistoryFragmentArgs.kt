/*
 * Rebuilds the two required string navigation arguments from a Bundle, throwing
 * IllegalArgumentException for a missing key or a null value before the args object is built.
 */
package app.subscription2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionPaymentHistoryFragmentArgs(
    val subscriptionCode: String,
    val accountNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionPaymentHistoryFragmentArgs {
            // Sets the class loader before any read, so values are unpacked with this class's
            // loader.
            bundle.setClassLoader(SubscriptionPaymentHistoryFragmentArgs::class.java.classLoader)
            val subscriptionCode : String?
            if (bundle.containsKey("subscriptionCode")) {
                subscriptionCode = bundle.getString("subscriptionCode")
                // A key that is present but holds null is reported apart from an absent key, so
                // the message says which case occurred.
                if (subscriptionCode == null) {
                    throw IllegalArgumentException("Argument \"subscriptionCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscriptionCode\" is missing and does not have an android:defaultValue")
            }
            val accountNumber : String?
            if (bundle.containsKey("accountNumber")) {
                accountNumber = bundle.getString("accountNumber")
                if (accountNumber == null) {
                    throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here because every other path has thrown.
            return SubscriptionPaymentHistoryFragmentArgs(subscriptionCode, accountNumber)
        }
    }

}
